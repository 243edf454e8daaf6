// Stand-in for Tough As Nails' effects.
package toughasnails.api.potion;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public final class TANEffects {
    private static final MobEffect THIRST_EFFECT = new MobEffect(MobEffectCategory.HARMFUL, 0x8FBF3F) {};
    public static final Holder<MobEffect> THIRST = () -> THIRST_EFFECT;
}
