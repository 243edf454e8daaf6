// Stand-in for the NeoForge loader and Minecraft client: starts the mod, then drives each job once.
package host;

import com.deadzoke.ignitehud.api.widget.*;
import com.deadzoke.ignitehud.client.GuiBossBar;
import com.lanbevo.tanignitehud.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import toughasnails.api.potion.TANEffects;
import toughasnails.api.temperature.*;
import toughasnails.api.thirst.*;
import toughasnails.thirst.*;

public final class Host {
    public static void start(String... modIds) throws Exception {
        HostMixinService.boot();
        IEventBus modBus = BusBuilder.builder().build();
        // Adds to the shared set and never clears it, so ids from an earlier start stay loaded;
        // NeoForge fixes the mod list once at launch.
        ModList.get().loaded.addAll(List.of(modIds));
        // Builds the mod again on a fresh bus at each call; NeoForge constructs each mod once.
        new TanIgniteHud(modBus, new ModContainer());
        // One bare RegisterEvent, where NeoForge fires it per registry.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args : new String[] {"ignitehud", "toughasnails"});
        MobEffect hydration = ModEffects.HYDRATION.value();
        System.out.println("tanignitehud:hydration is a " + hydration.getClass().getSimpleName());
        Player player = new Player(new Level(false));
        Minecraft.getInstance().player = player;
        IThirst thirst = ThirstHelper.getThirst(player);
        thirst.setThirst(5);
        player.effects.add(TANEffects.THIRST);
        TemperatureHelper.setTemperatureForPlayer(player, TemperatureLevel.WARM);
        System.out.println("widgets at thirst 5 (thirsty), WARM:");
        for (WidgetAttribute w : WidgetApi.ATTRIBUTES) {
            System.out.printf("  %s visible=%s icon=%s value='%s' colour=%08X fade=%.2f%n", w.id, w.visible.get(),
                    w.icon.get(), w.value.get(), w.color.get(), w.fade.get());
        }
        for (int duration = 40; duration > 0; duration--) {
            if (hydration.shouldApplyEffectTickThisTick(duration, 1)) hydration.applyEffectTick(player, 1);
        }
        System.out.println("40 ticks of Hydration II: thirst 5 -> " + thirst.getThirst());
        thirst.setHydration(3.0F);
        player.exhaustion = 4.0F;
        int before = thirst.getThirst();
        ThirstHandler.onPlayerTick(player);
        System.out.println("player tick, hydration 3: thirst " + before + " -> " + thirst.getThirst());
        thirst.setThirst(10);
        thirst.setHydration(0.0F);
        player.health = 10.0F;
        ThirstHooks.doFoodDataTick(player);
        System.out.println("food tick, thirst 10, hydration 0: health 10.0 -> " + player.health);
        BossHealthOverlay overlay = new BossHealthOverlay();
        UUID wither = UUID.randomUUID();
        overlay.update(new ClientboundBossEventPacket(wither, "Wither", false));
        overlay.update(new ClientboundBossEventPacket(UUID.randomUUID(), "Ender Dragon", false));
        System.out.println("two bosses added: " + GuiBossBar.getAll().values());
        overlay.update(new ClientboundBossEventPacket(wither, null, true));
        System.out.println("Wither removed: " + GuiBossBar.getAll().values());
        overlay.reset();
        System.out.println("reset: " + GuiBossBar.getAll().values());
    }
}
