package com.pelbebex.client.anticheat.replay;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;

import net.minecraft.class_1297;

public class ReplayEntityTracker<T extends class_1297> {

    private final OpponentPlayerTracker tracker;
    private final T entity;

    public ReplayEntityTracker(OpponentPlayerTracker tracker, int entityId, T entity, WorldTypes world) {
        this.tracker = tracker;
        this.entity = entity;
    }

    public T getTarget() {
        return entity;
    }

    public boolean isVisible() {
        return !tracker.isGhostMode() || PelbeBexClient.getReplayProcessor().flatMap(ReplayProcessor::getFocusedTracker).map(focused -> focused == tracker).orElse(false);
    }
}
