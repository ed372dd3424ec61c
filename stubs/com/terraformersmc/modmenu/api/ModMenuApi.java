// Mod Menu'nün mod arayüzü yerine geçen stand-in
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /**
     * This method is abstract here, unlike Mod Menu's default method.
     */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
