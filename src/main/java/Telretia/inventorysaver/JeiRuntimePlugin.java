/*
 * JEI plugin whose only job is to pass the runtime that JEI provides on to KeyHandler once it is
 * available.
 */
package Telretia.inventorysaver;

import java.util.logging.Logger;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class JeiRuntimePlugin implements IModPlugin {

    private static final Logger LOGGER = Logger.getLogger("JEIPlugin");

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath(InventorySaver.MODID, "jei_plugin");
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        LOGGER.info("JEI Runtime received successfully. Registering with KeyHandler.");
        // Until this call KeyHandler holds no runtime, and its JEI save returns without writing
        // anything.
        KeyHandler.setJeiRuntime(jeiRuntime);
    }
}
