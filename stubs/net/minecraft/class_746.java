// Minecraft'ın kendi oyuncumuz (ClientPlayerEntity) yerine geçen stand-in
package net.minecraft;

public class class_746 extends class_742 {
    public final class_634 field_3944 = new class_634();
    private final class_3468.Handler stats = new class_3468.Handler();

    public class_746(String name) {
        super(name, name);
    }

    public class_3468.Handler method_3143() {
        return stats;
    }

    // overlay true ise aksiyon çubuğunda, değilse chatte gösterir
    public void method_7353(class_2561 text, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "") + text.getString());
    }
}
