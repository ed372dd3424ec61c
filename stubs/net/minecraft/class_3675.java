// Minecraft'ın girdi yardımcısı (InputUtil) ve tuşu (class_306) yerine geçen stand-in
package net.minecraft;

public class class_3675 {
    // Atanmamış tuş
    public static final class_306 field_16237 = new class_306();

    public static class class_306 {
        public int method_1444() {
            return -1;
        }
    }
}
