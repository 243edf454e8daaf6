package com.lanbevo.tanignitehud.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import toughasnails.api.thirst.IThirst;
import toughasnails.thirst.ThirstHandler;

/**
 * Makes {@code ThirstHandler.onPlayerTick} read the player's hydration as 0,
 * so thirst depletion ignores any accumulated hydration.
 */
@Mixin(value = ThirstHandler.class, remap = false)
public class ThirstDepletionMixin {

    /**
     * Every getHydration call inside onPlayerTick is replaced. The stored hydration is left
     * unchanged and is never read there.
     */
    @Redirect(
            method = "onPlayerTick",
            at = @At(value = "INVOKE", target = "Ltoughasnails/api/thirst/IThirst;getHydration()F"))
    private static float tanignitehud$skipHydrationBuffer(IThirst instance) {
        // Always 0, whatever hydration the instance holds.
        return 0.0F;
    }
}
