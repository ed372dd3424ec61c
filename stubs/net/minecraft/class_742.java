// Minecraft'ın görüşteki oyuncusu (AbstractClientPlayerEntity) yerine geçen stand-in
package net.minecraft;

public class class_742 {
    private final class_2561 name;
    private final class_2561 displayName;
    public double x, y, z;

    public class_742(String name, String displayName) {
        this.name = class_2561.method_43470(name);
        this.displayName = class_2561.method_43470(displayName);
    }

    public class_2561 method_5477() {
        return name;
    }

    /**
     * Fixed text here; Minecraft decorates the name with its scoreboard team.
     */
    public class_2561 method_5476() {
        return displayName;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }
}
