/*
 * Runs a client-side mod that keeps four lists of town names, colors each player in the world by
 * the list that holds the town in brackets in that player's display name, and adds two keys: one
 * posts the player's coordinates, the other sends a statistics request on press and shows kill and
 * death counts on release. The lists and two switches are loaded from config/civitasutils.json at
 * start-up, edited in a Cloth Config screen, and rewritten by saveConfig from each save consumer.
 * All state is static and shared by the tick handler, the screen and the static helpers. Town
 * names are stored lowercase everywhere so lookups match.
 */
package com.example.civitasutils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_2799;
import net.minecraft.class_304;
import net.minecraft.class_3468;
import net.minecraft.class_3675;
import net.minecraft.class_437;

/**
 * Client entry point; every field is static, so the tick lambda, the config screen and the static
 * helpers all read and write the same maps and flags.
 */
public class CivitasUtils implements ClientModInitializer {
    // Diplomasi listeleri
    private static final Map<String, List<String>> diplomacyLists = new HashMap<>();

    // Oyuncu renk bilgileri için map
    public static final Map<String, float[]> playerColors = new HashMap<>();

    // Renk tanımları
    public static final float[] RED_COLOR = {1.0f, 0.0f, 0.0f, 1.0f};        // Düşman
    public static final float[] ORANGE_COLOR = {1.0f, 0.5f, 0.0f, 1.0f};     // Town'suz / Nötr
    public static final float[] GREEN_COLOR = {0.0f, 1.0f, 0.0f, 1.0f};      // Dost
    public static final float[] LIGHT_BLUE_COLOR = {0.33f, 1.0f, 1.0f, 1.0f}; // Müttefik

    // Konfig dosyası yolu
    private static final File configFile = new File("config/civitasutils.json");
    /**
     * Registered through KeyBindingHelper during initialization; the tick handler uses method_1434
     * as its held test.
     */
    private static class_304 shareCoordsKey;
    /**
     * Edge flag so holding the key posts one message per press; it is cleared on the first tick
     * the key reads as up.
     */
    private static boolean coordsSent = false;
    private static class_304 checkKDKey;
    /**
     * Set when the request is sent on press; the counts are shown only when the key is released
     * while this is true.
     */
    private static boolean kdSent = false;

    // Mod durumu ve savaş chat durumu
    private static boolean isModEnabled = true;
    /**
     * Only stored, loaded, saved and returned by isWarChatEnabled here.
     */
    private static boolean isWarChatEnabled = false;

    @Override
    public void onInitializeClient() {
        // Listeleri başlat
        diplomacyLists.put("DÜŞMAN", new ArrayList<>());
        // The four lists must exist before loadConfig and before any tick, because determineColor
        // calls get on each key without a null check; loaded lists replace these empty ones.
        diplomacyLists.put("MÜTTEFİK", new ArrayList<>());
        diplomacyLists.put("NÖTR", new ArrayList<>());
        diplomacyLists.put("DOST ŞEHİR", new ArrayList<>());

        // Ayrı dosyadaki listeleri yükle
        loadConfig();

        shareCoordsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Koordinat Paylaş",
                class_3675.field_16237.method_1444(),
                "Civitas Utils"
        ));

        checkKDKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "KD Kontrol",
                class_3675.field_16237.method_1444(),
                "Civitas Utils"
        ));

        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Returning here also skips the color refresh below, so playerColors keeps whatever it
            // held when the mod was switched off.
            if (!isModEnabled) return;

            if (shareCoordsKey.method_1434() && !coordsSent) {
                // With no player nothing is sent and coordsSent stays false, so the message goes
                // out on a later tick while the key is still held.
                if (client.field_1724 != null) {
                    double x = client.field_1724.method_23317();
                    double y = client.field_1724.method_23318();
                    double z = client.field_1724.method_23321();

                    // Tam sayıya yuvarlama kontrolü
                    String xStr = formatCoord(x);
                    String yStr = formatCoord(y);
                    String zStr = formatCoord(z);

                    String coordsMessage = String.format(
                            "Koordinatlarım (%s, %s, %s)",
                            xStr, yStr, zStr
                    );
                    // For example a position of (100.0, 64.0, -20.46) gives "Koordinatlarım (100,
                    // 64, -20.5)".
                    client.field_1724.field_3944.method_45729(coordsMessage);
                    coordsSent = true;
                }
            } else if (!shareCoordsKey.method_1434()) {
                coordsSent = false;
            }

            if (checkKDKey.method_1434() && !kdSent) {
                // If there is no player at press time kdSent stays false, so release shows
                // nothing.
                if (client.field_1724 != null) {
                    // İstatistikleri sunucudan iste; cevap bırakınca gösterilir
                    client.field_1724.field_3944.method_52787(new class_2799(class_2799.class_2800.field_12775));
                    kdSent = true;
                }
            } else if (!checkKDKey.method_1434() && kdSent) {
                if (client.field_1724 != null) {
                    int kills = client.field_1724.method_3143().method_15025(
                            class_3468.field_15419.method_14956(class_3468.field_15404)
                    );
                    int deaths = client.field_1724.method_3143().method_15025(
                            class_3468.field_15419.method_14956(class_3468.field_15421)
                    );

                    String kdMessage = String.format("Öldürme: %d | Ölme: %d", kills, deaths);
                    client.field_1724.method_7353(class_2561.method_43470(kdMessage), true);
                }
                // Cleared even when the player is gone, so the next press starts a new request.
                kdSent = false;
            }

            if (client.field_1724 != null && client.field_1687 != null) {
                // Runs every tick for every player returned by method_18456, so a town list change
                // shows up on the next tick without further work.
                client.field_1687.method_18456().forEach(player -> {
                    String playerName = player.method_5477().getString().toLowerCase();
                    String town = extractTown(player.method_5476().getString());
                    float[] color = determineColor(town);
                    playerColors.put(playerName, color);
                });
            }
        });
    }

    public static boolean isWarChatEnabled() {
        return isWarChatEnabled;
    }

    /**
     * Values within 0.0001 of a whole number print as integers, others with one decimal: 12.00003
     * gives "12", 12.46 gives "12.5". String.format uses the default locale, so the decimal mark
     * may be a comma.
     */
    private static String formatCoord(double coord) {
        if (Math.abs(coord - Math.round(coord)) < 0.0001) {
            return String.valueOf((int)Math.round(coord));
        }
        return String.format("%.1f", coord);
    }

    /**
     * Builds a two-tab Cloth Config screen; each save consumer updates the static state and
     * rewrites the whole file.
     */
    public class_437 getConfigScreen(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Civitas Utils - Diplomasi Ayarları"));

        // Genel Ayarlar sekmesi
        ConfigCategory generalCategory = builder.getOrCreateCategory(class_2561.method_43470("Genel Ayarlar"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Mod Enable/Disable switch
        generalCategory.addEntry(entryBuilder.startBooleanToggle(
                        class_2561.method_43470("Modu Etkinleştir"),
                        isModEnabled)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> {
                    isModEnabled = newValue;
                    saveConfig();
                })
                .build());

        // Savaş Chat Switch'i
        generalCategory.addEntry(entryBuilder.startBooleanToggle(
                        class_2561.method_43470("Savaş Chati"),
                        isWarChatEnabled)
                .setDefaultValue(false)
                .setSaveConsumer(newValue -> {
                    isWarChatEnabled = newValue;
                    saveConfig();
                })
                .build());

        // Diplomasi sekmesi
        ConfigCategory diplomacyCategory = builder.getOrCreateCategory(class_2561.method_43470("Town Diplomasisi"));

        // Düşman şehirler listesi
        diplomacyCategory.addEntry(entryBuilder.startStrList(
                        class_2561.method_43470("§c❌ Düşman Townlar"),
                        diplomacyLists.get("DÜŞMAN"))
                .setDefaultValue(new ArrayList<>())
                .setSaveConsumer(newList -> {
                    // Lowercasing here matches extractTown, which lowercases the town it reads, so
                    // "Roma" typed in the screen still matches a display name "[ROMA] x".
                    List<String> lowerCaseList = new ArrayList<>();
                    for(String s : newList) {
                        lowerCaseList.add(s.toLowerCase());
                    }
                    diplomacyLists.put("DÜŞMAN", lowerCaseList);
                    saveConfig();
                })
                .build());

        // Müttefik şehirler listesi
        diplomacyCategory.addEntry(entryBuilder.startStrList(
                        class_2561.method_43470("§b⚔ Müttefik Townlar"),
                        diplomacyLists.get("MÜTTEFİK"))
                .setDefaultValue(new ArrayList<>())
                .setSaveConsumer(newList -> {
                    List<String> lowerCaseList = new ArrayList<>();
                    for(String s : newList) {
                        lowerCaseList.add(s.toLowerCase());
                    }
                    diplomacyLists.put("MÜTTEFİK", lowerCaseList);
                    saveConfig();
                })
                .build());

        // Nötr şehirler listesi
        diplomacyCategory.addEntry(entryBuilder.startStrList(
                        class_2561.method_43470("§6⚖ Nötr Townlar"),
                        diplomacyLists.get("NÖTR"))
                .setDefaultValue(new ArrayList<>())
                .setSaveConsumer(newList -> {
                    List<String> lowerCaseList = new ArrayList<>();
                    for(String s : newList) {
                        lowerCaseList.add(s.toLowerCase());
                    }
                    diplomacyLists.put("NÖTR", lowerCaseList);
                    saveConfig();
                })
                .build());

        // Dost şehirler listesi
        diplomacyCategory.addEntry(entryBuilder.startStrList(
                        class_2561.method_43470("§a✓ Dost Townlar"),
                        diplomacyLists.get("DOST ŞEHİR"))
                .setDefaultValue(new ArrayList<>())
                .setSaveConsumer(newList -> {
                    List<String> lowerCaseList = new ArrayList<>();
                    for(String s : newList) {
                        lowerCaseList.add(s.toLowerCase());
                    }
                    diplomacyLists.put("DOST ŞEHİR", lowerCaseList);
                    saveConfig();
                })
                .build());

        // Nothing changes until the user saves in the built screen, since the state updates live
        // only in the save consumers.
        return builder.build();
    }

    /**
     * Takes the text between the first '[' and the first ']', trimmed and lowercased: "[ Roma ]
     * Ali" gives "roma". With no '[' start is 0, and with ']' before '[' or "[]" end is not past
     * start, so both return "".
     */
    public static String extractTown(String displayName) {
        int start = displayName.indexOf('[') + 1;
        int end = displayName.indexOf(']');
        return (start > 0 && end > start) ? displayName.substring(start, end).trim().toLowerCase() : "";
    }

    /**
     * Checks run in the order enemy, ally, neutral, friend, so a town in two lists gets the
     * earlier color; an empty or unlisted town is orange. The returned arrays are the shared
     * constants, so callers must not modify them.
     */
    public static float[] determineColor(String town) {
        if (town.isEmpty()) return ORANGE_COLOR;
        if (diplomacyLists.get("DÜŞMAN").contains(town)) return RED_COLOR;
        if (diplomacyLists.get("MÜTTEFİK").contains(town)) return LIGHT_BLUE_COLOR;
        if (diplomacyLists.get("NÖTR").contains(town)) return ORANGE_COLOR;
        if (diplomacyLists.get("DOST ŞEHİR").contains(town)) return GREEN_COLOR;
        return ORANGE_COLOR;
    }

    /**
     * Reads the hand-written format saveConfig produces; a missing, empty or non-brace file leaves
     * the defaults and initial lists untouched.
     */
    private void loadConfig() {
        if (!configFile.exists()) {
            return;
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
            StringBuilder json = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, so the file is parsed as one string.
                json.append(line);
            }

            String jsonStr = json.toString();
            if (jsonStr.isEmpty()) return;

            jsonStr = jsonStr.trim();
            if (!jsonStr.startsWith("{") || !jsonStr.endsWith("}")) return;

            jsonStr = jsonStr.substring(1, jsonStr.length() - 1);

            // Splits on commas outside quotes that are not followed by a ']' before any '[', which
            // keeps list commas intact: "\"MOD_ENABLED\": true,\"NÖTR\": [\"a\", \"b\"]" gives two
            // entries.
            String[] entries = jsonStr.split(",\\s*(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)(?![^\\[]*\\])");

            for (String entry : entries) {
                // Limit 2 splits only at the first colon outside quotes, so the value keeps any
                // later colons.
                String[] parts = entry.split(":\\s*(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", 2);
                if (parts.length == 2) {
                    String key = parts[0].replace("\"", "").trim();
                    String value = parts[1].trim();

                    // Boolean.parseBoolean returns false for anything but "true", ignoring case,
                    // so a malformed value turns the switch off.
                    if (key.equals("MOD_ENABLED")) {
                        isModEnabled = Boolean.parseBoolean(value);
                    } else if (key.equals("WAR_CHAT_ENABLED")) {
                        isWarChatEnabled = Boolean.parseBoolean(value);
                    } else if (value.startsWith("[") && value.endsWith("]")) {
                        value = value.substring(1, value.length() - 1);
                        List<String> list = new ArrayList<>();
                        if (!value.isEmpty()) {
                            String[] towns = value.split(",\\s*");
                            for (String town : towns) {
                                list.add(town.replace("\"", "").trim().toLowerCase());
                            }
                        }
                        // Any key with a list value is stored, including names other than the four
                        // known ones, and saveConfig writes those back too.
                        diplomacyLists.put(key, list);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void saveConfig() {
        try {
            // The path is relative, so the folder is created under the process's working
            // directory.
            if (!configFile.getParentFile().exists()) {
                configFile.getParentFile().mkdirs();
            }

            // FileWriter truncates the file, so every call rewrites all switches and lists.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(configFile))) {
                writer.write("{");

                writer.write("\"MOD_ENABLED\": " + isModEnabled + ",");
                writer.write("\"WAR_CHAT_ENABLED\": " + isWarChatEnabled + ",");

                int i = 0;
                // HashMap order decides the order of lists in the file; loadConfig matches by key,
                // so order does not matter on reading.
                for (Map.Entry<String, List<String>> entry : diplomacyLists.entrySet()) {
                    writer.write("\"" + entry.getKey() + "\": [");
                    List<String> towns = entry.getValue();
                    for (int j = 0; j < towns.size(); j++) {
                        writer.write("\"" + towns.get(j).toLowerCase() + "\"");
                        if (j < towns.size() - 1) {
                            writer.write(", ");
                        }
                    }
                    writer.write("]");

                    // The counter leaves out the comma after the last list, e.g. {"MOD_ENABLED":
                    // true,"WAR_CHAT_ENABLED": false,"NÖTR": ["a", "b"],"DOST ŞEHİR": []}.
                    if (i < diplomacyLists.size() - 1) {
                        writer.write(",");
                    }
                    i++;
                }
                writer.write("}");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
