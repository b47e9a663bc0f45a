/*
 * Holds the three save key mappings and the actions they trigger, each writing registry ids to a
 * text file named in Config. Key codes come from Config when the class initializes, and TickEvents
 * and ScreenMixin read the mappings and call the save methods. The JEI runtime is shared state set
 * by JeiRuntimePlugin and is null until JEI delivers it. Every save opens its file fresh,
 * replacing the previous contents, and on an IOException only prints the stack trace.
 */
package Telretia.inventorysaver;

import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.runtime.IIngredientListOverlay;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class KeyHandler {

    /**
     * The default key comes from Config at class initialization, so Config.load must already have
     * run.
     */
    public static final KeyMapping SAVE_INV = new KeyMapping(
            "key.inventorysaver.save_inventory",
            Config.getInventorySaveKey(),
            "key.categories.inventorysaver"
    );

    public static final KeyMapping SAVE_JEI = new KeyMapping(
            "key.inventorysaver.save_jei",
            Config.getJeiSaveKey(),
            "key.categories.inventorysaver"
    );

    public static final KeyMapping SAVE_BLOCK = new KeyMapping(
            "key.inventorysaver.save_looked_block",
            Config.getLookedBlockSaveKey(),
            "key.categories.inventorysaver"
    );

    private static IJeiRuntime jeiRuntime;

    public static KeyMapping getInventorySaveKey() {
        return SAVE_INV;
    }

    public static KeyMapping getJeiSaveKey() {
        return SAVE_JEI;
    }

    public static KeyMapping getLookedBlockSaveKey() {
        return SAVE_BLOCK;
    }

    public static void setJeiRuntime(IJeiRuntime runtime) {
        jeiRuntime = runtime;
    }

    // --- Functions to save data ---

    public static void forceSaveInventory() {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // Without a player, for example on the title screen, nothing is saved and the old file is
        // left as it was.
        if (player == null) return;

        try (FileWriter writer = new FileWriter(Config.inventoryFile)) {
            // Writes one namespace:path line per non-empty stack with no counts, so two stacks of
            // the same item give two identical lines.
            for (ItemStack stack : player.getInventory().items) {
                if (!stack.isEmpty()) {
                    ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
                    writer.write(id.getNamespace() + ":" + id.getPath() + "\n");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void forceSaveJEI() {
        if (jeiRuntime == null) return;

        IIngredientListOverlay overlay = jeiRuntime.getIngredientListOverlay();
        if (overlay == null) return;

        try (FileWriter writer = new FileWriter(Config.jeiPageFile)) {
            writer.write("Visible JEI Items:\n");
            // Only the ingredients JEI reports as currently visible are listed, not every
            // registered item.
            List<ItemStack> stacks = overlay.getVisibleIngredients(VanillaTypes.ITEM_STACK);

            // Duplicates are dropped by id before formatting, and the lines are joined with no
            // trailing newline, so an empty page leaves just the header line.
            String content = stacks.stream()
                    .filter(s -> !s.isEmpty())
                    .map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()))
                    .distinct()
                    .map(id -> id.getNamespace() + ":" + id.getPath())
                    .collect(Collectors.joining("\n"));

            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void forceSaveLookedAtBlock() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        HitResult hit = mc.hitResult;
        // The MISS check is needed because a BlockHitResult can itself be a miss, which would
        // otherwise report whatever block sits at its position.
        if (!(hit instanceof BlockHitResult bhr) || hit.getType() == HitResult.Type.MISS) return; // if not looking at a block
        BlockPos pos = bhr.getBlockPos();
        BlockState state = mc.level.getBlockState(pos);
        Block block = state.getBlock();

        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);

        try (FileWriter writer = new FileWriter(Config.lookedBlockFile)) {
            writer.write(id.getNamespace() + ":" + id.getPath() + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
