package com.pelbebex.client.anticheat.replay.tracking;

import com.pelbebex.client.anticheat.replay.Replay;
import com.pelbebex.client.anticheat.replay.ReplayEntityTracker;
import com.pelbebex.client.anticheat.replay.render.ReplayPlayerEntity;
import com.pelbebex.client.anticheat.replay.render.ReplayPlayerState;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;

import java.util.TreeMap;
import java.util.UUID;

/**
 * Keeps track of the replay player.
 * The player state is stored per tick and applied to the replay entity when that tick is reached.
 */

public class ReplayPlayerTracker {
    
    private final TreeMap<Integer, ReplayPlayerState> stateMap = new TreeMap<>(); // player states keyed by tick
    private final ReplayEntityTracker<ReplayPlayerEntity> entityTracker;

    public ReplayPlayerTracker(OpponentPlayerTracker tracker, int entityId, UUID targetUUID) {
        final ReplayPlayerEntity replayPlayer = Replay.REPLAY_PLAYER_ENTITY_TYPE.method_5883(null);
        assert replayPlayer != null;
        replayPlayer.setTargetSkinUuid(targetUUID);
        replayPlayer.setGhostMode(tracker.isGhostMode());
        this.entityTracker = new ReplayEntityTracker<>(tracker, entityId, replayPlayer, WorldTypes.OVERWORLD);
    }

    /**
     * Returns the state for this tick, creating it as a copy of the latest earlier state, or a
     * fresh state if there is none, so edits carry forward. A repeat call for the same tick stores
     * a new copy, so references returned earlier no longer change the stored state.
     */
    public ReplayPlayerState getState(int tick) {
        final Integer floorKey = this.stateMap.floorKey(tick);
        ReplayPlayerState target = floorKey != null ? this.stateMap.get(floorKey).duplicate() : new ReplayPlayerState();
        this.stateMap.put(tick, target);
        return target;
    }

    /**
     * Only a state stored at exactly this tick is applied; ticks between stored states are not
     * filled in.
     */
    public void tick(int tick) {
        final ReplayPlayerState state = this.stateMap.get(tick);
        // If the state at the tick doesn't exist then just skip.
        // This shouldn't be a thing but this stops an exception
        if (state == null) return;
        state.apply(this.getEntityTracker());
    }

    public ReplayEntityTracker<ReplayPlayerEntity> getEntityTracker() {
        return entityTracker;
    }
}
