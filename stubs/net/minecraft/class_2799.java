// Minecraft'ın istemci durum paketi (ClientStatusC2SPacket) yerine geçen stand-in
package net.minecraft;

public class class_2799 {
    public class_2799(class_2800 mode) {
    }

    // Yalnızca istatistik isteği
    public enum class_2800 { field_12775 }
}
