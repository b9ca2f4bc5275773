/*
 * Holds the local player's PersonalPlayerTracker and the entity type used to spawn replayed
 * players, built from the ReplayPlayerEntity constructor; reset only clears the tracker's pending
 * timeline batch.
 */
package com.pelbebex.client.anticheat.replay;

import com.pelbebex.client.anticheat.replay.render.ReplayPlayerEntity;
import com.pelbebex.client.anticheat.replay.tracking.PersonalPlayerTracker;

import net.minecraft.class_1299;

public class Replay {

    public static final class_1299<ReplayPlayerEntity> REPLAY_PLAYER_ENTITY_TYPE = new class_1299<>(ReplayPlayerEntity::new);

    private final PersonalPlayerTracker personalPlayerTracker = new PersonalPlayerTracker();

    public Replay(String signedKey) {
    }

    public PersonalPlayerTracker getPersonalPlayerTracker() {
        return personalPlayerTracker;
    }

    public void reset() {
        personalPlayerTracker.clearBatch();
    }
}
