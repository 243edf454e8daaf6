// Stand-in for Tough As Nails' ThirstHelper.
package toughasnails.api.thirst;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public final class ThirstHelper {
    private static final Map<Player, IThirst> THIRST = new WeakHashMap<>();
    public static boolean thirstEnabled = true;

    public static boolean isThirstEnabled() { return thirstEnabled; }
    public static IThirst getThirst(Player player) { return THIRST.computeIfAbsent(player, p -> new Data()); }

    private static final class Data implements IThirst {
        private int thirst = 20;
        private float hydration;

        public int getThirst() { return thirst; }
        public void setThirst(int thirst) { this.thirst = thirst; }
        public float getHydration() { return hydration; }
        public void setHydration(float hydration) { this.hydration = hydration; }

        public void drink(int thirst, float hydration) {
            this.thirst = Math.min(this.thirst + thirst, 20);
            this.hydration = Math.min(this.hydration + hydration, this.thirst);
        }
    }
}
