/*
 * Replays one recorded player. Each tick runs the position timelines filed under that tick, then
 * advances the player's ReplayPlayerTracker. Block writes go through updateBlockState, which keeps
 * the first state seen at each position in blockStateCache so that ReplayProcessor.reset can
 * restore the world. Match timelines are kept sorted by time for split lookups.
 */
package com.pelbebex.client.anticheat.replay.tracking;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.pelbebex.client.anticheat.replay.tracking.timelines.types.PositionITimeLine;
import com.pelbebex.client.anticheat.replay.tracking.util.identifier.WorldPosIIdentifier;
import com.pelbebex.client.info.match.MatchSplit;
import com.pelbebex.client.info.match.MatchSplitTime;
import com.pelbebex.client.info.match.MatchTimeline;
import com.pelbebex.client.info.player.BasePlayer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class OpponentPlayerTracker {

    public final Map<WorldPosIIdentifier, class_2680> blockStateCache = Maps.newHashMap();
    private final BasePlayer player;
    private final Map<Integer, List<PositionITimeLine<?>>> timeLines;
    private final List<MatchTimeline> matchTimelines;
    private boolean ghostMode;
    private final ReplayPlayerTracker replayPlayerTracker;

    public OpponentPlayerTracker(BasePlayer player, Map<Integer, List<PositionITimeLine<?>>> timeLines, List<MatchTimeline> matchTimelines, int entityId) {
        this.player = player;
        this.timeLines = timeLines;
        // The list is copied before sorting, so the caller's list keeps its order; the early break
        // in getMatchSplitData relies on this ascending order.
        this.matchTimelines = Lists.newArrayList(matchTimelines);
        this.matchTimelines.sort(Comparator.comparingLong(MatchTimeline::getTime));
        this.replayPlayerTracker = new ReplayPlayerTracker(this, entityId, player.getUUID());
    }

    public UUID getUuid() {
        return player.getUUID();
    }

    public boolean isGhostMode() {
        return ghostMode;
    }

    /**
     * The flag is mirrored onto the replayed entity, and while it is set no block updates are
     * written.
     */
    public void setGhostMode(boolean ghostMode) {
        this.ghostMode = ghostMode;
        replayPlayerTracker.getEntityTracker().getTarget().setGhostMode(ghostMode);
    }

    public ReplayPlayerTracker getReplayPlayerTracker() {
        return replayPlayerTracker;
    }

    public void tick(MinecraftServer server, int tick) {
        for (PositionITimeLine<?> timeLine : timeLines.getOrDefault(tick, Collections.emptyList()))
            timeLine.runTimeLine(this, server, false);
        replayPlayerTracker.tick(tick);
    }

    public boolean updateBlockState(MinecraftServer server, WorldPosIIdentifier id, class_2680 state) {
        return updateBlockState(server, id, state, true);
    }

    /**
     * putIfAbsent keeps the state from before the first change, so later updates at the same
     * position never replace the original. The cache is filled even when the new state already
     * matches. Returns true only when the world was changed.
     */
    public boolean updateBlockState(MinecraftServer server, WorldPosIIdentifier id, class_2680 state, boolean cache) {
        if (ghostMode) return false;
        class_3218 world = id.getWorld().toWorld(server);
        class_2680 current = world.method_8320(id.getBlockPos());
        if (cache) blockStateCache.putIfAbsent(id, current);
        if (current.equals(state)) return false;
        world.method_8652(id.getBlockPos(), state, 3);
        return true;
    }

    /**
     * time is that of the last passed entry for which MatchSplit.fromTimeline is non-null, or 0 if
     * there is none. The cutoff is tick * 50: at tick 40, entries up to 2000 count, and the first
     * later entry ends the loop.
     */
    public MatchSplitTime getMatchSplitData(int tick) {
        List<MatchTimeline> passed = Lists.newArrayList();
        long time = 0;
        for (MatchTimeline timeline : matchTimelines) {
            if (timeline.getTime() > tick * 50L) break;
            passed.add(timeline);
            if (MatchSplit.fromTimeline(timeline) != null) time = timeline.getTime();
        }
        return new MatchSplitTime(MatchSplit.getSplit(passed, player), time);
    }
}
