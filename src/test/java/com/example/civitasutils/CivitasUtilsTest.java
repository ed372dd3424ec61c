/*
 * Drives the mod through the launcher stub: each test writes its own config, sends standard output
 * into a buffer, starts a new game and feeds text commands to Main.run. The checks cover the exact
 * UTF-8 text printed to chat and the action bar, and the static colour state and helpers reached
 * through the static import.
 */
package com.example.civitasutils;

import static com.example.civitasutils.CivitasUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_304;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

// Mod, başlatıcıyla fabric.mod.json'dan başlar; oyun klasörü target/game
class CivitasUtilsTest {
    /**
     * Relative to the working directory; each start overwrites it before the game is built.
     */
    private static final Path CONFIG = Path.of("config/civitasutils.json");
    private static final String ON = "{\"MOD_ENABLED\": true,\"WAR_CHAT_ENABLED\": false}";
    /**
     * Collects everything printed once start redirects System.out. JUnit makes a fresh instance
     * per test method by default, so the buffer starts empty.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Her test kendi ayar dosyasıyla başlar
    private void start(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // The config and output are set up before Main.start, so anything the client entrypoints
        // read or print while starting already sees them.
        Files.writeString(CONFIG, config);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Main.start();
    }

    @Test
    void startRegistersBothKeysUnbound() throws Exception {
        start(ON);
        for (String name : new String[] {"Koordinat Paylaş", "KD Kontrol"}) {
            assertEquals(-1, Main.key(name).code);
            assertEquals("Civitas Utils", Main.key(name).category);
        }
    }

    @Test
    void shareCoordinatesOncePerPress() throws Exception {
        start(ON);
        Main.run("pos 10 64 -3.5");
        class_304 key = Main.key("Koordinat Paylaş");
        // Held for two ticks, then released. The expected text has exactly two chat lines, one for
        // this hold and one for the press command, so a held key must not repeat the message.
        key.setPressed(true);
        Main.tick();
        Main.tick();
        key.setPressed(false);
        Main.tick();
        Main.run("press Koordinat Paylaş");
        assertEquals("<chat> Koordinatlarım (10, 64, -3.5)\n".repeat(2), out.toString("UTF-8"));
    }

    @Test
    void checkKillsAndDeaths() throws Exception {
        start(ON);
        Main.run("stats 3 1");
        // press runs two ticks, and the network stub applies a requested stats reply at the start
        // of the next tick, so fresh counts can arrive within one press. The second line checks
        // that 4 kills replaces 3.
        Main.run("press KD Kontrol");
        Main.run("stats 4 1");
        Main.run("press KD Kontrol");
        assertEquals("[action bar] Öldürme: 3 | Ölme: 1\n[action bar] Öldürme: 4 | Ölme: 1\n", out.toString("UTF-8"));
    }

    @Test
    void diplomacyColoursFromConfigFile() throws Exception {
        // The lists hold lower-case towns while the name tags are capitalised, so the expected
        // colours need matching that ignores case.
        start("{\"MOD_ENABLED\": true,\"WAR_CHAT_ENABLED\": false,\"DÜŞMAN\": [\"roma\", \"sparta\"],"
                + "\"MÜTTEFİK\": [\"atina\"],\"NÖTR\": [\"kent\"],\"DOST ŞEHİR\": [\"dost\"]}");
        Main.run("player ali [Roma] Ali");
        Main.run("player can [Sparta] Can");
        Main.run("player veli Veli");
        Main.run("tick");
        assertSame(RED_COLOR, playerColors.get("ali"));
        assertSame(RED_COLOR, playerColors.get("can"));
        assertSame(ORANGE_COLOR, playerColors.get("veli"));
        assertSame(LIGHT_BLUE_COLOR, determineColor(extractTown("[ Atina ] Ayşe")));
        assertSame(ORANGE_COLOR, determineColor("kent"));
        assertSame(GREEN_COLOR, determineColor("dost"));
        assertSame(ORANGE_COLOR, determineColor("yok"));
        assertEquals("", extractTown("Ali] [Roma"));
    }

    @Test
    void emptyOrMalformedConfigLeavesListsEmpty() throws Exception {
        // An empty file, and a JSON array in place of an object; both must leave roma at the
        // default orange.
        for (String config : new String[] {"", "[\"DÜŞMAN\": [\"roma\"]]"}) {
            start(config);
            assertSame(ORANGE_COLOR, determineColor("roma"));
        }
    }

    @Test
    void disabledModDoesNothing() throws Exception {
        start("{\"MOD_ENABLED\": false,\"WAR_CHAT_ENABLED\": false,\"DÜŞMAN\": [\"roma\"]}");
        Main.run("player kapali [Roma] Kapali");
        Main.run("press Koordinat Paylaş");
        Main.run("press KD Kontrol");
        // Nothing may be printed, not even by the two key presses.
        assertEquals("", out.toString("UTF-8"));
        assertNull(playerColors.get("kapali"));
    }

    @Test
    void configScreenSavesSettings() throws Exception {
        start(ON);
        assertFalse(isWarChatEnabled());
        Main.run("config");
        // set matches labels by substring and splits lists on commas, so Roma and Sparta fill the
        // enemy list.
        Main.run("set Düşman = Roma, Sparta");
        Main.run("set Savaş = true");
        Main.run("save");
        String saved = Files.readString(CONFIG);
        assertTrue(saved.contains("\"DÜŞMAN\": [\"roma\", \"sparta\"]") && saved.contains("\"WAR_CHAT_ENABLED\": true"));
        assertTrue(isWarChatEnabled());
        // A player added after save must turn red without a restart, so saving also updates live
        // state.
        Main.run("player ali [Sparta] Ali");
        Main.run("tick");
        assertSame(RED_COLOR, playerColors.get("ali"));
    }
}
