// Stand-in for Minecraft's InputConstants: a key is down while the start holds it.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    /** The key codes the start holds down. */
    public static final Set<Integer> HELD = new HashSet<>();

    /**
     * Ignores window; Minecraft asks GLFW.
     */
    public static boolean isKeyDown(long window, int key) {
        return HELD.contains(key);
    }

    public record Key(int value) {
        public int getValue() {
            return value;
        }
    }
}
