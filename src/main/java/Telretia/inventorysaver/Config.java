/*
 * Reads the three default key codes from inventorysaver.toml in the game config folder and holds
 * them for KeyHandler, and names the text files the save actions write to.
 */
package Telretia.inventorysaver;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.File;

import net.neoforged.fml.loading.FMLPaths;

public class Config {

    /**
     * These paths are relative to the process working directory, and all three share one parent
     * folder.
     */
    public static final File inventoryFile = new File("Inventory Exporter", "inventory.txt");
    public static final File jeiPageFile = new File("Inventory Exporter", "jei_page.txt");
    public static final File lookedBlockFile = new File("Inventory Exporter", "looked_block.txt");

    private static int inventoryKey;
    private static int jeiKey;
    private static int blockKey;

    private static final File CONFIG_FILE = new File(FMLPaths.CONFIGDIR.get().toFile(), "inventorysaver.toml");

    public static void load() {
        // One mkdirs covers all three output files because they share this parent; its boolean
        // result is ignored.
        inventoryFile.getParentFile().mkdirs();

        CommentedFileConfig config = CommentedFileConfig.builder(CONFIG_FILE).autosave().build();
        config.load();

        // Missing keys fall back to these defaults; until load runs the fields stay 0, so it must
        // run before KeyHandler builds its mappings.
        inventoryKey = config.getIntOrElse("keybindings.inventory", 296); // F7 = 296
        jeiKey = config.getIntOrElse("keybindings.jei", 332);             // Keypad * = 332
        blockKey = config.getIntOrElse("keybindings.lookedBlock", 297);   // F8 = 297

        config.setComment("keybindings", "Keybindings configuration (use GLFW keycodes)");
        // With autosave on, writing the read values back fills in any entries missing from the
        // file.
        config.set("keybindings.inventory", inventoryKey);
        config.set("keybindings.jei", jeiKey);
        config.set("keybindings.lookedBlock", blockKey);
    }

    public static int getInventorySaveKey() {
        return inventoryKey;
    }

    public static int getJeiSaveKey() {
        return jeiKey;
    }

    public static int getLookedBlockSaveKey() {
        return blockKey;
    }
}
