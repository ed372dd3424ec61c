// Minecraft'ın istatistikleri (Stats, StatType, StatHandler) yerine geçen stand-in
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3468 {
    public static final String field_15404 = "player_kills";
    public static final String field_15421 = "deaths";
    public static final Type field_15419 = new Type();

    // İstatistik türü: bir kimlikten istatistiği verir
    public static class Type {
        public String method_14956(String id) {
            // This gives the id itself, where Minecraft returns a Stat object.
            return id;
        }
    }

    // Oyuncunun istatistikleri: hiç yazılmamışsa 0
    public static class Handler {
        public final Map<String, Integer> values = new HashMap<>();

        public int method_15025(String stat) {
            return values.getOrDefault(stat, 0);
        }
    }
}
