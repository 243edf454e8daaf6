// Stand-in for Tough As Nails' TemperatureHelper.
package toughasnails.api.temperature;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public final class TemperatureHelper {
    private static final Map<Player, TemperatureLevel> LEVELS = new WeakHashMap<>();
    public static boolean temperatureEnabled = true;

    public static boolean isTemperatureEnabled() { return temperatureEnabled; }
    public static TemperatureLevel getTemperatureForPlayer(Player player) { return LEVELS.getOrDefault(player, TemperatureLevel.NEUTRAL); }
    public static void setTemperatureForPlayer(Player player, TemperatureLevel level) { LEVELS.put(player, level); }
}
