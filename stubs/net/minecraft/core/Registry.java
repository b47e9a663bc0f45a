// Stand-in for Minecraft's Registry: the id of each registered value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    /**
     * Unknown values give null, not air.
     */
    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public static <T> T register(Registry<T> registry, ResourceLocation id, T value) {
        registry.keys.put(value, id);
        return value;
    }
}
