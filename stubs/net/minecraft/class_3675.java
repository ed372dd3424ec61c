// Minecraft'ın girdi yardımcısı (InputUtil) ve tuşu (class_306) yerine geçen stand-in
package net.minecraft;

public class class_3675 {
    public static final class_306 field_16237 = new class_306(-1);

    public static class class_306 {
        private final int code;

        public class_306(int code) {
            this.code = code;
        }

        public int method_1444() {
            return code;
        }
    }
}
