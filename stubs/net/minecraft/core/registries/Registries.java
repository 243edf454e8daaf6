// Stand-in for Minecraft's registries.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public final class Registries {
    /**
     * A plain map; Minecraft's MOB_EFFECT is a registry key.
     */
    public static final Map<ResourceLocation, MobEffect> MOB_EFFECT = new HashMap<>();
}
