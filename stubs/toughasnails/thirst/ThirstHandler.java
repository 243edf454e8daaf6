// Stand-in for Tough As Nails' ThirstHandler.
package toughasnails.thirst;

import net.minecraft.world.entity.player.Player;

import toughasnails.api.thirst.IThirst;
import toughasnails.api.thirst.ThirstHelper;

public final class ThirstHandler {
    public static void onPlayerTick(Player player) {
        if (player.exhaustion < 4.0F) return;
        player.exhaustion -= 4.0F;
        IThirst thirst = ThirstHelper.getThirst(player);
        if (thirst.getHydration() > 0.0F) {
            thirst.setHydration(Math.max(thirst.getHydration() - 1.0F, 0.0F));
        } else {
            thirst.setThirst(Math.max(thirst.getThirst() - 1, 0));
        }
    }
}
