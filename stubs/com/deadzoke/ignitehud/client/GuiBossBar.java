// Stand-in for IgniteHUD's GuiBossBar.
package com.deadzoke.ignitehud.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.components.LerpingBossEvent;

public final class GuiBossBar {
    private static final Map<UUID, LerpingBossEvent> BARS = new LinkedHashMap<>();

    public static Map<UUID, LerpingBossEvent> getAll() { return BARS; }
    public static void put(UUID id, LerpingBossEvent event) { BARS.put(id, event); }
    public static void remove(UUID id) { BARS.remove(id); }
}
