/*
 * Adds a second trigger for the save actions at the start of every Screen.keyPressed call, with
 * its own one-second debounce kept apart from the one in TickEvents.
 */
package Telretia.inventorysaver.mixin;

import Telretia.inventorysaver.KeyHandler;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Screen.class)
public abstract class ScreenMixin {

    private static long lastTriggerTime = 0;
    private static final long MIN_INTERVAL_MS = 1000; // 1 second

    /**
     * The original keyPressed still runs afterward because nothing is cancelled. It checks which
     * save keys are held rather than the keyCode argument, so any key pressed while a save key is
     * down can trigger a save, and at most one save runs, in the order inventory, JEI, block.
     */
    @Inject(method = "keyPressed", at = @At("HEAD"))
    private void inventorysaver$keyPressed(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
        Minecraft mc = Minecraft.getInstance();
        long window = mc.getWindow().getWindow();

        long now = System.currentTimeMillis();
        if (now - lastTriggerTime < MIN_INTERVAL_MS) return; // debounce

        if (InputConstants.isKeyDown(window, KeyHandler.getInventorySaveKey().getKey().getValue())) {
            KeyHandler.forceSaveInventory();
            lastTriggerTime = now;
        } else if (InputConstants.isKeyDown(window, KeyHandler.getJeiSaveKey().getKey().getValue())) {
            KeyHandler.forceSaveJEI();
            lastTriggerTime = now;
        } else if (InputConstants.isKeyDown(window, KeyHandler.getLookedBlockSaveKey().getKey().getValue())) {
            KeyHandler.forceSaveLookedAtBlock();
            lastTriggerTime = now;
        }
    }
}
