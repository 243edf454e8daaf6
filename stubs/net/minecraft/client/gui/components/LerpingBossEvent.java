// Stand-in for Minecraft's client boss bar.
package net.minecraft.client.gui.components;

public record LerpingBossEvent(String name) {}
