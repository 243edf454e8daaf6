// Stand-in for Minecraft's boss event packet.
package net.minecraft.network.protocol.game;

import java.util.UUID;

public record ClientboundBossEventPacket(UUID id, String name, boolean remove) {}
