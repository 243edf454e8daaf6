/*
 * Mod entry point: the constructor registers the mob effects on the mod bus and listens for client
 * setup. There the IgniteHUD widgets are added only if both IgniteHUD and Tough As Nails are
 * loaded; otherwise a warning logs which of the two is missing.
 */
package com.lanbevo.tanignitehud;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;

@Mod(TanIgniteHud.MODID)
public class TanIgniteHud {
    public static final String MODID = "tanignitehud";
    public static final Logger LOGGER = LogUtils.getLogger();

    public TanIgniteHud(IEventBus modEventBus, ModContainer modContainer) {
        ModEffects.register(modEventBus);
        modEventBus.addListener(this::onClientSetup);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the check and registration on the main thread rather than on the
        // parallel setup thread.
        event.enqueueWork(() -> {
            boolean igniteLoaded = ModList.get().isLoaded("ignitehud");
            boolean tanLoaded    = ModList.get().isLoaded("toughasnails");

            if (igniteLoaded && tanLoaded) {
                IgniteIntegration.init();
            } else {
                LOGGER.warn("[tanignitehud] Falta mods: ignitehud={} toughasnails={}",
                        igniteLoaded, tanLoaded);
            }
        });
    }
}
