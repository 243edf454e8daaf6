// Stand-in for Minecraft's boss bar overlay.
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundBossEventPacket;

public class BossHealthOverlay {
    final Map<UUID, LerpingBossEvent> events = new LinkedHashMap<>();

    /**
     * Non-removal packets replace the bar; Minecraft dispatches each operation.
     */
    public void update(ClientboundBossEventPacket packet) {
        if (packet.remove()) {
            events.remove(packet.id());
        } else {
            events.put(packet.id(), new LerpingBossEvent(packet.name()));
        }
    }

    public void reset() { events.clear(); }
}
