/*
 * One recorded pose: world, position and rotation. apply moves the tracker's entity into that
 * world, keeping its previous world when world is null, then passes the coordinates and angles to
 * method_5808.
 */
package com.pelbebex.client.anticheat.replay.render;

import com.pelbebex.client.anticheat.replay.ReplayEntityTracker;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;

public class ReplayPlayerState {

    public double x, y, z;
    public float yaw, pitch;
    public WorldTypes world;

    public ReplayPlayerState duplicate() {
        ReplayPlayerState state = new ReplayPlayerState();
        state.x = x;
        state.y = y;
        state.z = z;
        state.yaw = yaw;
        state.pitch = pitch;
        state.world = world;
        return state;
    }

    public void apply(ReplayEntityTracker<ReplayPlayerEntity> entityTracker) {
        entityTracker.place(world);
        entityTracker.getTarget().method_5808(x, y, z, yaw, pitch);
    }
}
