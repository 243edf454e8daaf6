// Stand-in for Tough As Nails' ThirstHooks.
package toughasnails.thirst;

import net.minecraft.world.entity.player.Player;

import toughasnails.api.thirst.IThirst;
import toughasnails.api.thirst.ThirstHelper;

public final class ThirstHooks {
    public static void doFoodDataTick(Player player) {
        if (player.health >= 20.0F) return;
        IThirst thirst = ThirstHelper.getThirst(player);
        if (player.foodLevel >= 20 && thirst.getThirst() >= 20 && thirst.getHydration() > 0.0F) {
            player.heal(1.0F);
        } else if (player.foodLevel >= 18 && thirst.getThirst() >= 18) {
            player.heal(0.5F);
        }
    }
}
