// Fabric API'nin tuş kaydı yardımcısı yerine geçen stand-in
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public class KeyBindingHelper {
    // Tuşu oyunun tuşlarına ekler ve geri verir
    public static class_304 registerKeyBinding(class_304 key) {
        // There is no duplicate check here, unlike Fabric API.
        class_304.ALL.add(key);
        return key;
    }
}
