/*
 * Declares this mod's mob effect register and its one hydration entry, whose holder resolves only
 * after register has attached the deferred register to the mod event bus.
 */
package com.lanbevo.tanignitehud;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, TanIgniteHud.MODID);

    public static final Holder<MobEffect> HYDRATION =
            EFFECTS.register("hydration", HydrationEffect::new);

    private ModEffects() {}

    public static void register(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }
}
