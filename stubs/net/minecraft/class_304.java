// Minecraft'ın tuş ataması (KeyBinding) yerine geçen stand-in
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    // Oyunun kayıtlı tuşları
    public static final List<class_304> ALL = new ArrayList<>();

    public final String name;
    public final int code;
    public final String category;
    private boolean pressed;

    public class_304(String name, int code, String category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
