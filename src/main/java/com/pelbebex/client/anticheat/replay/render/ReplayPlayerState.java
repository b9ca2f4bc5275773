package com.pelbebex.client.anticheat.replay.render;

import com.pelbebex.client.anticheat.replay.ReplayEntityTracker;

public class ReplayPlayerState {

    public double x, y, z;
    public float yaw, pitch;

    public ReplayPlayerState duplicate() {
        ReplayPlayerState state = new ReplayPlayerState();
        state.x = x;
        state.y = y;
        state.z = z;
        state.yaw = yaw;
        state.pitch = pitch;
        return state;
    }

    public void apply(ReplayEntityTracker<ReplayPlayerEntity> entityTracker) {
        entityTracker.getTarget().method_5808(x, y, z, yaw, pitch);
    }
}
