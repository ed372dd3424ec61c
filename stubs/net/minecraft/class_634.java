// Minecraft'ın ağ bağlantısı (ClientPlayNetworkHandler) yerine geçen stand-in
package net.minecraft;

public class class_634 {
    // Chat mesajı gönderir
    public void method_45729(String message) {
        System.out.println("<chat> " + message);
    }
}
