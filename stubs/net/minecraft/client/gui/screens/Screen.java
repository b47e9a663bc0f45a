// Stand-in for Minecraft's Screen, the target of ScreenMixin.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    /**
     * Always false, ignoring Escape.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
