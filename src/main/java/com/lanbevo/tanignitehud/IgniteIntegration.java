/*
 * Builds two IgniteHUD widget attributes, one for Tough As Nails thirst and one for temperature,
 * and registers both through WidgetApi when init is called. Each attribute is a set of suppliers
 * that re-read the current client player on every call. They return fallbacks while no player
 * exists, and the visibility supplier hides the widget. Thirst switches icon and color while the
 * player has the TAN thirst effect, and its opacity pulses at low thirst. Temperature maps the
 * player's temperature level to one of five icons and colors.
 */
package com.lanbevo.tanignitehud;

import com.deadzoke.ignitehud.api.widget.WidgetApi;
import com.deadzoke.ignitehud.api.widget.WidgetAttribute;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import toughasnails.api.potion.TANEffects;
import toughasnails.api.temperature.TemperatureHelper;
import toughasnails.api.temperature.TemperatureLevel;
import toughasnails.api.thirst.ThirstHelper;

/**
 * Registers temperature and thirst widgets with IgniteHUD.
 */
public final class IgniteIntegration {
    private static final ResourceLocation THIRST_ICON =
            ResourceLocation.fromNamespaceAndPath("ignitehud", "textures/gui/icons/thirst.png");
    private static final ResourceLocation THIRST_THIRSTY_ICON =
            ResourceLocation.fromNamespaceAndPath("ignitehud", "textures/gui/icons/thirst_thirsty.png");

    private static final ResourceLocation[] TEMPERATURE_ICONS = {
            tex("temp_icy"),
            tex("temp_cold"),
            tex("temp_neutral"),
            tex("temp_warm"),
            tex("temp_hot"),
    };

    private static final int COLOR_THIRST     = 0xFF68EFFF;
    private static final int COLOR_THIRST_DRY = 0xFFA1FE4D;
    /**
     * Lowest opacity the low-thirst pulse reaches; the pulse swings between this and 1.0.
     */
    private static final float FADE_MIN = 0.30f;

    private IgniteIntegration() {}

    public static void init() {
        WidgetApi.addAttribute(buildThirstAttribute());
        WidgetApi.addAttribute(buildTemperatureAttribute());
    }

    /**
     * The client instance is fetched once, but every supplier reads mc.player afresh, because the
     * player is null outside a world and changes between worlds.
     */
    private static WidgetAttribute buildThirstAttribute() {
        Minecraft mc = Minecraft.getInstance();
        return new WidgetAttribute.Builder("toughasnails:thirst")
                .withIcon(() -> {
                    Player p = mc.player;
                    if (p == null) return null;
                    return isThirsty(p) ? THIRST_THIRSTY_ICON : THIRST_ICON;
                })
                .withValue(() -> {
                    Player p = mc.player;
                    if (p == null) return "0";
                    return String.valueOf(ThirstHelper.getThirst(p).getThirst());
                })
                .withColor(() -> {
                    Player p = mc.player;
                    return (p != null && isThirsty(p)) ? COLOR_THIRST_DRY : COLOR_THIRST;
                })
                .withFade(() -> {
                    Player p = mc.player;
                    if (p == null) return 1.0f;
                    int thirst = ThirstHelper.getThirst(p).getThirst();
                    // At thirst 7 or more the widget is fully opaque, and at 6 or less it pulses.
                    // For example, sin(t) = -1 gives pulse 0 and fade 0.30, sin(t) = 0 gives 0.65,
                    // and sin(t) = 1 gives 1.0. One cycle takes about 942 ms (2π × 150).
                    if (thirst > 6) return 1.0f;
                    double t = System.currentTimeMillis() / 150.0;
                    float pulse = 0.5f + 0.5f * (float) Math.sin(t);
                    return FADE_MIN + (1.0f - FADE_MIN) * pulse;
                })
                .withVisibility(() -> {
                    return ThirstHelper.isThirstEnabled() && mc.player != null;
                })
                .build();
    }

    /**
     * The thirsty state comes from the TAN thirst status effect, not from the thirst number, so
     * icon and color change only while that effect is active, whatever value is shown.
     */
    private static boolean isThirsty(Player p) {
        return p.hasEffect(TANEffects.THIRST);
    }

    private static WidgetAttribute buildTemperatureAttribute() {
        Minecraft mc = Minecraft.getInstance();
        return new WidgetAttribute.Builder("toughasnails:temperature")
                .withIcon(() -> {
                    Player p = mc.player;
                    if (p == null) return null;
                    return TEMPERATURE_ICONS[clampLevel(TemperatureHelper.getTemperatureForPlayer(p))];
                })
                .withValue(() -> "")
                .withColor(() -> {
                    Player p = mc.player;
                    if (p == null) return 0xFFFFFFFF;
                    return TEMPERATURE_COLORS[clampLevel(TemperatureHelper.getTemperatureForPlayer(p))];
                })
                .withVisibility(() -> {
                    return TemperatureHelper.isTemperatureEnabled() && mc.player != null;
                })
                .build();
    }

    /**
     * Indexed through clampLevel, which bounds by TEMPERATURE_ICONS.length, so this array must
     * keep the same five entries in the same level order as the icons.
     */
    private static final int[] TEMPERATURE_COLORS = {
            0xFFB0E8FF,
            0xFF5AA8FF,
            0xFFC2C7CC,
            0xFFFF9A3C,
            0xFFFF4D3C,
    };

    /**
     * Uses the enum ordinal as the array index and clamps it into 0..4, so an ordinal past the
     * last icon, such as 6, picks index 4.
     */
    private static int clampLevel(TemperatureLevel level) {
        int idx = level.ordinal();
        if (idx < 0) return 0;
        if (idx >= TEMPERATURE_ICONS.length) return TEMPERATURE_ICONS.length - 1;
        return idx;
    }

    private static ResourceLocation tex(String name) {
        return ResourceLocation.fromNamespaceAndPath("tanignitehud", "textures/gui/icons/" + name + ".png");
    }
}
