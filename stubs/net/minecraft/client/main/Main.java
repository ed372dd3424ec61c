// Oyunun başlatıcısı yerine geçen stand-in: modu fabric.mod.json'dan başlatır, oyunu standart girdideki komutlarla oynar
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.example.civitasutils.CivitasUtils;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.FieldBuilder;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3468;
import net.minecraft.class_634;
import net.minecraft.class_742;

public class Main {
    static class_310 client;
    static ClothConfigScreen screen;

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(line.trim());
            } catch (Exception e) {
                System.out.println("Hatalı komut: " + line);
            }
        }
    }

    // Yeni bir oyun kurar ve client giriş noktalarını başlatır
    public static void start() throws Exception {
        // Clears the shared listener and key lists so each call builds a fresh game; a real client
        // runs its entrypoints once per launch.
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        class_304.ALL.clear();
        client = new class_310();
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    // fabric.mod.json'daki bir türün giriş noktalarını oluşturur
    static List<Object> entrypoints(String kind) throws Exception {
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), "UTF-8");
        // Reads only entrypoints written as a plain list of class names; Fabric Loader also
        // accepts objects with an adapter and a value, which this pattern does not handle.
        Matcher m = Pattern.compile("\"" + kind + "\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(json);
        List<Object> list = new ArrayList<>();
        if (m.find()) {
            for (String name : m.group(1).replaceAll("[\"\\s]", "").split(",")) {
                list.add(Class.forName(name).getDeclaredConstructor().newInstance());
            }
        }
        return list;
    }

    public static void run(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] a = rest.split("\\s+");
        switch (w[0]) {
            case "pos":
                client.field_1724.x = Double.parseDouble(a[0]);
                client.field_1724.y = Double.parseDouble(a[1]);
                client.field_1724.z = Double.parseDouble(a[2]);
                break;
            case "stats":
                var stats = client.field_1724.field_3944.serverStats;
                stats.put(class_3468.field_15419.method_14956(class_3468.field_15404), Integer.parseInt(a[0]));
                stats.put(class_3468.field_15419.method_14956(class_3468.field_15421), Integer.parseInt(a[1]));
                break;
            case "player":
                client.field_1687.players.add(new class_742(a[0], rest.substring(a[0].length()).trim()));
                break;
            case "press":
                class_304 key = key(rest);
                key.setPressed(true);
                tick();
                key.setPressed(false);
                tick();
                break;
            case "tick":
                tick();
                for (class_742 p : client.field_1687.players) {
                    float[] c = CivitasUtils.playerColors.get(p.method_5477().getString().toLowerCase());
                    System.out.println(p.method_5477().getString() + ": " + (c == CivitasUtils.RED_COLOR ? "kırmızı"
                            : c == CivitasUtils.LIGHT_BLUE_COLOR ? "açık mavi" : c == CivitasUtils.GREEN_COLOR ? "yeşil"
                            : c == CivitasUtils.ORANGE_COLOR ? "turuncu" : "renksiz"));
                }
                break;
            case "config":
                // Mod Menu passes the open screen as the parent; here the parent is null.
                screen = (ClothConfigScreen) ((ModMenuApi) entrypoints("modmenu").get(0)).getModConfigScreenFactory().create(null);
                System.out.println(screen.title.getString());
                for (ConfigCategory category : screen.categories) {
                    System.out.println("  " + category.name.getString());
                    for (FieldBuilder<?> entry : category.entries) {
                        System.out.println("    " + label(entry) + ": " + entry.value);
                    }
                }
                break;
            case "set":
                set(rest.split("=", 2));
                break;
            case "save":
                screen.save();
                System.out.println("Kaydedildi.");
                break;
            case "":
                break;
            default:
                System.out.println("Bilinmeyen komut: " + line);
        }
    }

    // Bir client tick'i: gelen istatistikleri işler, tick dinleyicilerini çağırır
    public static void tick() {
        class_634 net = client.field_1724.field_3944;
        // A requested stats reply is copied into the player's handler at the start of the next
        // tick and then cleared; in Minecraft it arrives whenever the server's packet is handled.
        if (net.reply != null) client.field_1724.method_3143().values.putAll(net.reply);
        net.reply = null;
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
    }

    public static class_304 key(String name) {
        for (class_304 key : class_304.ALL) {
            if (key.name.equals(name)) return key;
        }
        throw new IllegalArgumentException(name);
    }

    // Açık ekranda etiketi metni içeren girdiyi değiştirir
    @SuppressWarnings("unchecked")
    static void set(String[] kv) {
        for (ConfigCategory category : screen.categories) {
            for (FieldBuilder<?> entry : category.entries) {
                if (label(entry).contains(kv[0].trim())) {
                    String v = kv[1].trim();
                    ((FieldBuilder<Object>) entry).value = entry.value instanceof Boolean ? (Object) Boolean.parseBoolean(v)
                            : new ArrayList<>(v.isEmpty() ? List.of() : Arrays.asList(v.split("\\s*,\\s*")));
                    return;
                }
            }
        }
        throw new IllegalArgumentException();
    }

    // Renk kodları çizilmez
    static String label(FieldBuilder<?> entry) {
        return entry.label.getString().replaceAll("§.", "");
    }
}
