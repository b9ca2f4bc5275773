/*
 * Builds the replay menu group for choosing which tracked player the replay follows, and draws the
 * group's icon. When a replay processor exists, the constructor ranks the processor's players by
 * their split data at the current replay tick. It then keeps a SelectReplayCommandMenu for each
 * player whose split is flagged for display. The list is fixed at construction, so later tick
 * changes do not reorder it, while the icon and enabled state query the processor again on every
 * call.
 */
package com.pelbebex.client.gui.widget.replay;

import com.google.common.collect.Lists;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.ReplayProcessor;
import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.info.match.MatchSplitTime;
import com.pelbebex.client.info.player.BasePlayer;
import com.pelbebex.client.utils.TextureUtils;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_531;
import net.minecraft.class_535;
import net.minecraft.class_537;

public class SelectReplayCommandGroup implements class_537, class_535 {

    /**
     * Icon drawn when no tracker is focused, filling the whole 16 by 16 slot.
     */
    private static final class_2960 COMPASS = new class_2960("textures/item/compass_26.png");

    /**
     * Filled once by the constructor and handed out as is by method_2780; it stays empty when no
     * replay processor exists.
     */
    private final List<class_537> elements = Lists.newArrayList();

    public SelectReplayCommandGroup() {
        PelbeBexClient.getReplayProcessor().ifPresent(processor -> {
            // Copied with Guava so that sorting reorders this list and not the collection returned
            // by the processor.
            List<BasePlayer> players = Lists.newArrayList(processor.getPlayers());
            Map<UUID, MatchSplitTime> splitTimeMap = new HashMap<>();
            // Each player's UUID is looked up in this map both for sorting and for the display
            // check, so every player is expected to have a tracker entry.
            for (Map.Entry<UUID, OpponentPlayerTracker> entry : processor.getTrackerMap().entrySet())
                splitTimeMap.put(entry.getKey(), entry.getValue().getMatchSplitData(processor.getCurrentTicks()));
            // Order players by their split progress at the current replay tick
            players.sort(Comparator.comparing(p -> splitTimeMap.get(p.getUUID())));
            for (BasePlayer player : players)
                if (splitTimeMap.get(player.getUUID()).getSplit().shouldDisplay())
                    elements.add(new SelectReplayCommandMenu(player));
        });
    }

    @Override
    public void method_2783(class_531 menu) {
        menu.method_2778(this);
    }

    @Override
    public class_2561 method_16892() {
        // Also returned by method_2781, so the entry label and the group prompt read the same.
        return new class_2588("projectelo.text.change_replay_target");
    }

    @Override
    public void method_2784(class_4587 matrixStack, float brightness, int alpha) {
        Optional<OpponentPlayerTracker> tracker = PelbeBexClient.getReplayProcessor()
                .flatMap(ReplayProcessor::getFocusedTracker);
        if (tracker.isPresent()) {
            // Binds the focused player's skin, looked up by the UUID string; each draw below
            // stretches an 8 by 8 region of the 64 by 64 skin to 12 by 12 at (2, 2), a scale of
            // 1.5.
            class_310.method_1551().method_1531().method_22813(TextureUtils.getPlayerSkin(tracker.get().getUuid().toString()));
            // alpha is scaled from 0 to 1: 255 gives 1.0 and 128 gives about 0.50.
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, alpha / 255.0F);
            // Face layer followed by the hat layer of the skin
            class_332.method_25293(matrixStack, 2, 2, 12, 12, 8.0F, 8.0F, 8, 8, 64, 64);
            class_332.method_25293(matrixStack, 2, 2, 12, 12, 40.0F, 8.0F, 8, 8, 64, 64);
        } else {
            // With no focused tracker, or no replay at all, the compass is drawn at (0, 0) across
            // the full 16 by 16 slot instead of the inset face.
            class_310.method_1551().method_1531().method_22813(COMPASS);
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, alpha / 255.0F);
            class_332.method_25290(matrixStack, 0, 0, 0.0F, 0.0F, 16, 16, 16, 16);
        }
    }

    @Override
    public boolean method_16893() {
        // The entry is enabled only while a replay processor exists, which is the same case in
        // which the constructor fills the list.
        return PelbeBexClient.getReplayProcessor().isPresent();
    }

    @Override
    public List<class_537> method_2780() {
        return elements;
    }

    @Override
    public class_2561 method_2781() {
        return method_16892();
    }
}
