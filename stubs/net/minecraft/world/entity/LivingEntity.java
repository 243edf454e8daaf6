// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.Level;

public class LivingEntity {
    public final Set<Holder<MobEffect>> effects = new HashSet<>();
    public float health = 20.0F;
    private final Level level;

    public LivingEntity(Level level) { this.level = level; }
    public Level level() { return level; }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.contains(effect); }
    /**
     * Fixed 20 cap; Minecraft caps at max health and skips dead entities.
     */
    public void heal(float amount) { health = Math.min(health + amount, 20.0F); }
}
