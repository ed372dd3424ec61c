// Fabric Loader'ın istemci giriş noktası arayüzü yerine geçen stand-in
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
