// Minecraft'ın ağ bağlantısı (ClientPlayNetworkHandler) yerine geçen stand-in
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_634 {
    // Sunucudaki istatistikler ve bekleyen cevap
    public final Map<String, Integer> serverStats = new HashMap<>();
    public Map<String, Integer> reply;

    // Chat mesajı gönderir
    public void method_45729(String message) {
        System.out.println("<chat> " + message);
    }

    // İstatistik isteği gönderir; cevap sonraki tick'te gelir
    public void method_52787(class_2799 packet) {
        // The packet is ignored, so any packet triggers a stats reply.
        reply = new HashMap<>(serverStats);
    }
}
