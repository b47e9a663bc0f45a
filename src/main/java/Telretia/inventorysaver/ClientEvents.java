/*
 * Hands the three save key mappings from KeyHandler to the key mapping registration event so the
 * game knows about them.
 */
package Telretia.inventorysaver;

import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class ClientEvents {
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(KeyHandler.getInventorySaveKey());
        event.register(KeyHandler.getJeiSaveKey());
        event.register(KeyHandler.getLookedBlockSaveKey());
    }
}
