/*
 * Runs the mod inside the plain-JVM host and checks what it does: the registered Hydration effect,
 * the thirst and temperature HUD widgets, thirst depletion and regeneration through Tough As
 * Nails' tick entry points, and boss bars copied into GuiBossBar. Host.start in the once-per-class
 * setup fires registration and client setup, so the effect holder and WidgetApi.ATTRIBUTES are
 * filled before any test runs. WidgetApi.ATTRIBUTES, ModList, ThirstHelper's switch, the client
 * player and the boss-bar map are static and shared between tests, so changes to them are undone
 * either inside the test or by joinWorld.
 */
package com.lanbevo.tanignitehud;

import static org.junit.jupiter.api.Assertions.*;

import com.deadzoke.ignitehud.api.widget.*;
import com.deadzoke.ignitehud.client.GuiBossBar;

import host.Host;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;

import org.junit.jupiter.api.*;

import toughasnails.api.potion.TANEffects;
import toughasnails.api.temperature.*;
import toughasnails.api.thirst.*;
import toughasnails.thirst.*;

class TanIgniteHudTest {
    /**
     * JUnit's default lifecycle builds a new test instance per method, so every test gets a fresh
     * player and, through ThirstHelper's per-player map, fresh thirst data at 20 thirst and 0
     * hydration.
     */
    Player player = new Player(new Level(false));
    IThirst thirst = ThirstHelper.getThirst(player);

    @BeforeAll
    static void start() throws Exception {
        // Both mod ids are loaded before the mod is constructed, because the widgets are only
        // added when both are present.
        Host.start("ignitehud", "toughasnails");
    }

    @BeforeEach
    void joinWorld() {
        // The widget suppliers read the client player, and some tests clear it or switch thirst
        // off, so both are reset before every test.
        Minecraft.getInstance().player = player;
        ThirstHelper.thirstEnabled = true;
    }

    @Test
    void registersHydration() {
        assertInstanceOf(HydrationEffect.class, ModEffects.HYDRATION.value());
    }

    @Test
    void addsWidgetsOnlyWhenBothModsAreLoaded() throws Exception {
        // A second start without Tough As Nails must leave exactly the two widgets from the first
        // start, in this order, which the get(0) and get(1) lookups below rely on; the id is put
        // back because ModList is shared.
        ModList.get().loaded.remove("toughasnails");
        Host.start();
        ModList.get().loaded.add("toughasnails");
        assertEquals(List.of("toughasnails:thirst", "toughasnails:temperature"),
                WidgetApi.ATTRIBUTES.stream().map(w -> w.id).toList());
    }

    @Test
    void thirstWidget() {
        WidgetAttribute w = WidgetApi.ATTRIBUTES.get(0);
        thirst.setThirst(7);
        assertEquals("7 ignitehud:textures/gui/icons/thirst.png", w.value.get() + " " + w.icon.get());
        assertEquals(0xFF68EFFF, w.color.get());
        assertEquals(1.0f, w.fade.get());
        // Dropping to 6 while the Thirst effect is active must switch to the thirsty icon and
        // colour and pull fade below 1 but not under 0.3.
        thirst.setThirst(6);
        player.effects.add(TANEffects.THIRST);
        assertTrue(w.fade.get() >= 0.3f && w.fade.get() < 1.0f);
        assertEquals("ignitehud:textures/gui/icons/thirst_thirsty.png", w.icon.get().toString());
        assertEquals(0xFFA1FE4D, w.color.get());
        assertTrue(w.visible.get());
        // Visibility follows ThirstHelper's switch, not the stored thirst.
        ThirstHelper.thirstEnabled = false;
        assertFalse(w.visible.get());
        // With no client player the value falls back to "0" and the icon supplier returns null,
        // printed as "null".
        Minecraft.getInstance().player = null;
        assertEquals("0 null", w.value.get() + " " + w.icon.get());
    }

    @Test
    void temperatureWidgetFollowsEachLevel() {
        WidgetAttribute w = WidgetApi.ATTRIBUTES.get(1);
        // Indexed by ordinal: ICY, COLD, NEUTRAL, WARM, HOT.
        int[] colours = {0xFFB0E8FF, 0xFF5AA8FF, 0xFFC2C7CC, 0xFFFF9A3C, 0xFFFF4D3C};
        for (TemperatureLevel level : TemperatureLevel.values()) {
            TemperatureHelper.setTemperatureForPlayer(player, level);
            // Temperature icons sit under the tanignitehud namespace, while the thirst icons above
            // come from ignitehud.
            assertEquals("tanignitehud:textures/gui/icons/temp_" + level.name().toLowerCase() + ".png", w.icon.get().toString());
            assertEquals(colours[level.ordinal()], w.color.get());
        }
    }

    @Test
    void hydrationRestoresThirstOnTheServerOnly() {
        MobEffect hydration = ModEffects.HYDRATION.value();
        thirst.setThirst(0);
        // One tick at amplifier 1 must raise thirst from 0 to 2 and return true.
        assertTrue(hydration.applyEffectTick(player, 1));
        assertEquals(2, thirst.getThirst());
        // Tick interval per amplifier 0 to 3; the effect must fire at a duration equal to the
        // interval and not at half of it, e.g. amplifier 1 fires at 10 but not at 5.
        int[] intervals = {20, 10, 5, 4};
        for (int amplifier = 0; amplifier < 4; amplifier++) {
            assertTrue(hydration.shouldApplyEffectTickThisTick(intervals[amplifier], amplifier));
            assertFalse(hydration.shouldApplyEffectTickThisTick(intervals[amplifier] / 2, amplifier));
        }
        Player client = new Player(new Level(true));
        // Run on a client-side level while thirst is still enabled, it must leave the client
        // player's thirst at the default 20.
        hydration.applyEffectTick(client, 1);
        ThirstHelper.thirstEnabled = false;
        // With thirst switched off, the server player's thirst must also stay at 2.
        hydration.applyEffectTick(player, 1);
        assertEquals(20, ThirstHelper.getThirst(client).getThirst());
        assertEquals(2, thirst.getThirst());
    }

    @Test
    void depletionIgnoresHydration() {
        // Exhaustion of 4 is exactly one depletion step, and it must come off thirst (20 to 19)
        // even though 3 hydration is available, which ThirstHandler's own body would spend first.
        thirst.setHydration(3.0F);
        player.exhaustion = 4.0F;
        ThirstHandler.onPlayerTick(player);
        assertEquals(19, thirst.getThirst());
    }

    @Test
    void regenerationNeedsSevenThirstAndNoHydration() {
        player.health = 10.0F;
        // At thirst 6 the food tick must not heal at all.
        thirst.setThirst(6);
        ThirstHooks.doFoodDataTick(player);
        assertEquals(10.0F, player.health);
        // At thirst 7 with hydration 0, one tick at food 20 and one at food 18 must together heal
        // 1.5, from 10 to 11.5; ThirstHooks' own body heals neither time, since it needs thirst of
        // 18 or more.
        thirst.setThirst(7);
        ThirstHooks.doFoodDataTick(player);
        player.foodLevel = 18;
        ThirstHooks.doFoodDataTick(player);
        assertEquals(11.5F, player.health);
    }

    @Test
    void mirrorsBossBars() {
        BossHealthOverlay overlay = new BossHealthOverlay();
        UUID a = UUID.randomUUID();
        UUID b = UUID.randomUUID();
        // Adds, removals and resets on the overlay must be reflected in GuiBossBar by boss id.
        overlay.update(new ClientboundBossEventPacket(a, "A", false));
        overlay.update(new ClientboundBossEventPacket(b, "B", false));
        assertEquals("B", GuiBossBar.getAll().get(b).name());
        // A removal packet for a must drop only a from the mirror.
        overlay.update(new ClientboundBossEventPacket(a, null, true));
        assertEquals(Set.of(b), GuiBossBar.getAll().keySet());
        // Resetting the overlay must clear the mirror too.
        overlay.reset();
        assertTrue(GuiBossBar.getAll().isEmpty());
    }
}
