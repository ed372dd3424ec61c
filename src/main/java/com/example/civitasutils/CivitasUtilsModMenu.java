/*
 * Gives Mod Menu a factory; each call creates a new CivitasUtils and returns its config screen for
 * the given parent.
 */
package com.example.civitasutils;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

// Ayar ekranını Mod Menu'ye verir
public class CivitasUtilsModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new CivitasUtils().getConfigScreen(parent);
    }
}
