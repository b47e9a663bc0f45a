// Stand-in for Minecraft's game window.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed handle, not GLFW's.
     */
    public long getWindow() {
        return 1L;
    }
}
