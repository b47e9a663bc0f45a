// Stand-in for the game client: does the host's part (loader, client ticks, JEI, Mixin) and reads actions from standard input.
package net.minecraft.client.main;

import Telretia.inventorysaver.InventorySaver;
import Telretia.inventorysaver.JeiRuntimePlugin;
import Telretia.inventorysaver.mixin.ScreenMixin;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.runtime.IIngredientListOverlay;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Main {
    /** The stacks JEI's ingredient list shows. */
    public static final List<ItemStack> JEI_STACKS = new ArrayList<>();

    /**
     * Ignores args, unlike Minecraft's Main, which parses launch options from them and runs the
     * client.
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            act(line);
        }
    }

    /**
     * Constructs the mod and registers its key mappings as the loader does, hands JEI's runtime
     * to its plugin and gives the client a player and a level. Returns the registered mappings.
     */
    public static List<KeyMapping> start() {
        IEventBus modBus = BusBuilder.builder().build();
        new InventorySaver(modBus);
        List<KeyMapping> mappings = modBus.post(new RegisterKeyMappingsEvent()).mappings;
        for (KeyMapping mapping : mappings) {
            System.out.println(mapping.getName() + " = " + mapping.getKey().getValue());
        }

        JeiRuntimePlugin plugin = new JeiRuntimePlugin();
        System.out.println("JEI plugin " + plugin.getPluginUid());
        IIngredientListOverlay overlay = new IIngredientListOverlay() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> List<T> getVisibleIngredients(IIngredientType<T> ingredientType) {
                return (List<T>) JEI_STACKS;
            }
        };
        plugin.onRuntimeAvailable(() -> overlay);

        // Player and level exist from the start here; the real client makes them only on joining a
        // world.
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer();
        mc.level = new ClientLevel();
        return mappings;
    }

    /** Carries out one action line. */
    public static void act(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Minecraft mc = Minecraft.getInstance();
        switch (words[0]) {
            case "inventory" -> {
                List<ItemStack> items = mc.player.getInventory().items;
                Collections.fill(items, ItemStack.EMPTY);
                for (int i = 1; i < words.length; i++) {
                    items.set(i - 1, stack(words[i]));
                }
            }
            case "jei" -> {
                JEI_STACKS.clear();
                for (int i = 1; i < words.length; i++) {
                    JEI_STACKS.add(stack(words[i]));
                }
            }
            case "look" -> {
                // Alone, the crosshair misses, over air.
                BlockPos pos = new BlockPos(0, 64, 0);
                String id = words.length > 1 ? words[1] : "minecraft:air";
                // Each look registers a fresh Block under the id, which Minecraft's block
                // registry, frozen after startup, would refuse.
                Block block = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse(id), new Block());
                mc.level.setBlockAndUpdate(pos, new BlockState(block));
                mc.hitResult = new BlockHitResult(pos, words.length == 1);
            }
            case "key" -> {
                for (int i = 1; i < words.length; i++) {
                    InputConstants.HELD.add(Integer.parseInt(words[i]));
                }
                // Exactly two ticks are posted, the first with the listed keys down and the second
                // with none; the game ticks twenty times a second.
                NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                InputConstants.HELD.clear();
                NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            }
            case "screen" -> {
                int key = Integer.parseInt(words[1]);
                InputConstants.HELD.add(key);
                // Runs the injected handler first, as the woven keyPressed does.
                Method handler = ScreenMixin.class.getDeclaredMethod("inventorysaver$keyPressed",
                        int.class, int.class, int.class, CallbackInfoReturnable.class);
                handler.setAccessible(true);
                handler.invoke(new ScreenMixin() {}, key, 0, 0, new CallbackInfoReturnable<Boolean>("keyPressed", false));
                new Screen() {}.keyPressed(key, 0, 0);
                InputConstants.HELD.clear();
            }
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            default -> System.out.println("Unknown action: " + line);
        }
    }

    /** A stack of the item with this id, registered as it is used. */
    private static ItemStack stack(String id) {
        return new ItemStack(Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(id), new Item()));
    }
}
