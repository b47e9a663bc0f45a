/*
 * Mod entry point that loads the config and wires up the key registration and per-tick key polling
 * listeners.
 */
package Telretia.inventorysaver;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod("inventorysaver")
public class InventorySaver {
    public static final String MODID = "inventorysaver";

    /**
     * Config.load runs first because KeyHandler's static mappings read the config values when that
     * class is first initialized.
     */
    public InventorySaver(IEventBus modEventBus) {
        // Load config early
        Config.load();

        // Register mod bus events (Client-only)
        modEventBus.addListener(RegisterKeyMappingsEvent.class, ClientEvents::onRegisterKeyMappings);

        // Register game bus events (Client Tick)
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, TickEvents::onClientTick);
    }
}
