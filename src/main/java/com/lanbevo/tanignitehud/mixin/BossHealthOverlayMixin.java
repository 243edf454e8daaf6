package com.lanbevo.tanignitehud.mixin;

import com.deadzoke.ignitehud.client.GuiBossBar;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mirrors vanilla's boss bar map into IgniteHUD's {@link GuiBossBar}.
 *
 * <ul>
 *   <li>{@code @Inject(update, TAIL)} — after every boss event packet, removes
 *       entries vanilla no longer has and puts every active vanilla entry.</li>
 *   <li>{@code @Inject(reset, TAIL)} — clears all entries.</li>
 * </ul>
 */
@Mixin(BossHealthOverlay.class)
public abstract class BossHealthOverlayMixin {
    /**
     * Vanilla's boss bar map, keyed by boss UUID. It is read here but never modified.
     */
    @Shadow
    @Final
    Map<UUID, LerpingBossEvent> events;

    /**
     * TAIL runs after vanilla has applied the packet, so events already reflects the add or
     * remove.
     */
    @Inject(method = "update", at = @At("TAIL"))
    private void tanignitehud$sync(ClientboundBossEventPacket packet, CallbackInfo ci) {
        // Drop entries vanilla has already removed. Snapshot keys then mutate.
        for (UUID id : new ArrayList<>(GuiBossBar.getAll().keySet())) {
            if (!events.containsKey(id)) GuiBossBar.remove(id);
        }
        // Every vanilla entry is put again on each packet, so put must handle a UUID that is
        // already present.
        events.forEach(GuiBossBar::put);
    }

    @Inject(method = "reset", at = @At("TAIL"))
    private void tanignitehud$clear(CallbackInfo ci) {
        // Keys are copied first so each remove does not change the collection being looped over.
        for (UUID id : new ArrayList<>(GuiBossBar.getAll().keySet())) {
            GuiBossBar.remove(id);
        }
    }
}
