package com.lanbevo.tanignitehud;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import toughasnails.api.thirst.IThirst;
import toughasnails.api.thirst.ThirstHelper;

/**
 * Beneficial effect that periodically restores {@code amplifier + 1} thirst
 * (with 0.3 hydration) on the server while Tough As Nails thirst is enabled.
 */
public class HydrationEffect extends MobEffect {
    public HydrationEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x3FA9F5);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Thirst is only changed on the server. The client returns early but still keeps the
        // effect running.
        if (entity.level().isClientSide()) return true;
        if (entity instanceof Player player && ThirstHelper.isThirstEnabled()) {
            IThirst thirst = ThirstHelper.getThirst(player);
            thirst.drink(1 + amplifier, 0.3F);
        }
        // Returning true keeps the effect active. Returning false would remove it.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Every 20 ticks, halved per amplifier level, but never more often than every 4 ticks.
        int interval = Math.max(20 >> amplifier, 4);
        // With amplifier 0 this gives 20 ticks, 1 gives 10, 2 gives 5, and 3 gives max(2, 4) = 4.
        return duration % interval == 0;
    }
}
