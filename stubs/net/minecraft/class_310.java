// Minecraft istemcisi (MinecraftClient) yerine geçen stand-in
package net.minecraft;

public class class_310 {
    public class_746 field_1724 = new class_746("Oyuncu");
    public class_638 field_1687 = new class_638();

    public class_310() {
        field_1687.players.add(field_1724);
    }
}
