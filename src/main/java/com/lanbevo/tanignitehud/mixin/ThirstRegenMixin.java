package com.lanbevo.tanignitehud.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;

import toughasnails.api.thirst.IThirst;
import toughasnails.thirst.ThirstHooks;

/**
 * Patches to TAN's {@code ThirstHooks.doFoodDataTick}:
 *
 * <ol>
 *   <li>{@code @ModifyConstant(20, ordinal=1)} — replaces the second
 *       occurrence of 20 (the fast-regen thirst threshold) with 7.</li>
 *   <li>{@code @ModifyConstant(18, ordinal=1)} — replaces the second
 *       occurrence of 18 (the slow-regen thirst threshold) with 7.</li>
 *   <li>{@code @Redirect(getHydration())} — reports hydration as 1.0F so the
 *       hydration check in regen never blocks it.</li>
 * </ol>
 */
@Mixin(value = ThirstHooks.class, remap = false)
public class ThirstRegenMixin {

    /**
     * ordinal = 1 picks the second literal 20 in the method. If those literals are reordered, a
     * different comparison gets patched.
     */
    @ModifyConstant(
            method = "doFoodDataTick",
            constant = @Constant(intValue = 20, ordinal = 1))
    private static int tanignitehud$fastThirstThreshold(int original) {
        // Both thresholds become 7, so the fast and slow regen checks use the same thirst level.
        return 7;
    }

    @ModifyConstant(
            method = "doFoodDataTick",
            constant = @Constant(intValue = 18, ordinal = 1))
    private static int tanignitehud$slowThirstThreshold(int original) {
        return 7;
    }

    /**
     * Every getHydration call in doFoodDataTick is replaced, not only the one in the regen check.
     */
    @Redirect(
            method = "doFoodDataTick",
            at = @At(value = "INVOKE", target = "Ltoughasnails/api/thirst/IThirst;getHydration()F"))
    private static float tanignitehud$ignoreHydrationGate(IThirst instance) {
        // Always 1.0, whatever hydration the instance holds.
        return 1.0F;
    }
}
