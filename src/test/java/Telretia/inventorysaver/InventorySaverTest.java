/*
 * Drives the mod through the stub client: the setup writes a config holding only the inventory key
 * and starts the client once, keeping the mappings it registers, and each test feeds action lines
 * to Main.act and reads the files the mod writes. Since the client, its static state and the mod's
 * timers live across tests, each test starts from the reset.
 */
package Telretia.inventorysaver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod once, with only the inventory key (65) in its config file, and sends it actions.
 */
class InventorySaverTest {

    private static final File CONFIG = new File("config", "inventorysaver.toml");
    private static List<KeyMapping> mappings;

    @BeforeAll
    static void start() throws Exception {
        CONFIG.getParentFile().mkdirs();
        // The other two keys must come from the mod's defaults.
        Files.writeString(CONFIG.toPath(), "[keybindings]\ninventory = 65\n");
        mappings = Main.start();
    }

    /** Lets both one-second timers run out and removes the saved files. */
    @BeforeEach
    void reset() throws Exception {
        Thread.sleep(1100);
        Config.inventoryFile.delete();
        Config.jeiPageFile.delete();
        Config.lookedBlockFile.delete();
    }

    private static String read(File file) throws Exception {
        return Files.readString(file.toPath());
    }

    @Test
    void configFillsMissingKeysAndMappingsUseIt() throws Exception {
        Main.act("wait 1100"); // the file is written a second after the last change
        String toml = read(CONFIG);
        assertTrue(toml.contains("inventory = 65") && toml.contains("jei = 332") && toml.contains("lookedBlock = 297"), toml);
        assertEquals(List.of("key.inventorysaver.save_inventory 65", "key.inventorysaver.save_jei 332",
                "key.inventorysaver.save_looked_block 297"),
                mappings.stream().map(m -> m.getName() + " " + m.getKey().getValue()).toList());
    }

    @Test
    void jeiKeySavesEachVisibleIdOnce() throws Exception {
        assertEquals("inventorysaver:jei_plugin", new JeiRuntimePlugin().getPluginUid().toString());
        Main.act("jei minecraft:stone minecraft:dirt minecraft:stone");
        // Now stone, empty, dirt, stone: the file drops the empty stack and the repeated stone,
        // keeps first-seen order and has no trailing newline.
        Main.JEI_STACKS.add(1, ItemStack.EMPTY);
        Main.act("key 332");
        assertEquals("Visible JEI Items:\nminecraft:stone\nminecraft:dirt", read(Config.jeiPageFile));
    }

    @Test
    void inventoryKeySavesMainSlotsAndReplacesTheFile() throws Exception {
        Main.act("inventory minecraft:stone minecraft:dirt");
        Main.act("key 65");
        // Only the two filled slots of 36 appear, each line ending in a newline.
        assertEquals("minecraft:stone\nminecraft:dirt\n", read(Config.inventoryFile));
        Main.act("wait 1100");
        Main.act("inventory minecraft:sand");
        Main.act("key 65");
        // The file now holds only sand, so each save overwrites it.
        assertEquals("minecraft:sand\n", read(Config.inventoryFile));
    }

    @Test
    void lookedBlockKeySavesTheBlockAndAMissLeavesIt() throws Exception {
        Main.act("look minecraft:oak_log");
        Main.act("key 297");
        Main.act("wait 1100");
        // A miss after the cooldown leaves the saved oak log in place.
        Main.act("look");
        Main.act("key 297");
        assertEquals("minecraft:oak_log\n", read(Config.lookedBlockFile));
    }

    @Test
    void playSavesOnKeyDownUnderOneSharedTimer() throws Exception {
        // All three keys go down in one tick, yet only the inventory file appears, so one save
        // holds the JEI key back.
        Main.act("key 297 332 65");
        assertTrue(Config.inventoryFile.exists());
        assertFalse(Config.jeiPageFile.exists());
        Main.act("key 332");
        assertFalse(Config.jeiPageFile.exists());

        // Held through the cooldown: no second save.
        Main.act("wait 1100");
        // Past the cooldown, holding 332 through one tick saves the JEI page, which is then
        // deleted.
        InputConstants.HELD.add(332);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        Config.jeiPageFile.delete();
        Main.act("wait 1100");
        // No codes are added, but 332 is still held, so this tick sees no new press.
        Main.act("key");
        assertFalse(Config.jeiPageFile.exists());

        // A rebound key saves.
        Config.inventoryFile.delete();
        // Pressing the rebound code saves, so the current binding is read; 65 is restored for
        // later tests.
        KeyHandler.SAVE_INV.setKey(new InputConstants.Key(66));
        Main.act("key 66");
        KeyHandler.SAVE_INV.setKey(new InputConstants.Key(65));
        assertTrue(Config.inventoryFile.exists());
    }

    @Test
    void screenSavesAHeldKeyUnderItsOwnTimer() throws Exception {
        Main.act("key 332");
        // The shared timer is running from the JEI press, yet the screen path saves the inventory.
        Main.act("screen 65");
        assertTrue(Config.inventoryFile.exists());
        Config.jeiPageFile.delete();
        Main.act("screen 332");
        assertFalse(Config.jeiPageFile.exists());
    }
}
