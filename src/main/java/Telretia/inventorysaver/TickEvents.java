/*
 * Polls the three save keys every client tick and runs a save on the tick a key goes from up to
 * down, allowing at most one save per second across all three keys.
 */
package Telretia.inventorysaver;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class TickEvents {

    private static boolean lastInventoryKey = false;
    private static boolean lastJEIKey = false;
    private static boolean lastBlockKey = false;

    private static long lastTriggerTime = 0;
    private static final long MIN_INTERVAL_MS = 1000; // 1 second

    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Returning here also leaves the remembered key states unchanged.
        if (mc.player == null) return;

        // Polls the KeyMapping's current key, so a rebinding takes effect here.
        boolean currentInv = InputConstants.isKeyDown(mc.getWindow().getWindow(), KeyHandler.getInventorySaveKey().getKey().getValue());
        boolean currentJEI = InputConstants.isKeyDown(mc.getWindow().getWindow(), KeyHandler.getJeiSaveKey().getKey().getValue());
        boolean currentBlock = InputConstants.isKeyDown(mc.getWindow().getWindow(), KeyHandler.getLookedBlockSaveKey().getKey().getValue());

        long now = System.currentTimeMillis();
        // Only one save runs per tick, checked in the order inventory, JEI, block. The remembered
        // states are updated even while debounced, so a press 500 ms after a save is swallowed
        // rather than firing later, and holding a key never repeats.
        if (now - lastTriggerTime >= MIN_INTERVAL_MS) { // debounce
            if (currentInv && !lastInventoryKey) {
                KeyHandler.forceSaveInventory();
                lastTriggerTime = now;
            } else if (currentJEI && !lastJEIKey) {
                KeyHandler.forceSaveJEI();
                lastTriggerTime = now;
            } else if (currentBlock && !lastBlockKey) {
                KeyHandler.forceSaveLookedAtBlock();
                lastTriggerTime = now;
            }
        }

        lastInventoryKey = currentInv;
        lastJEIKey = currentJEI;
        lastBlockKey = currentBlock;
    }
}
