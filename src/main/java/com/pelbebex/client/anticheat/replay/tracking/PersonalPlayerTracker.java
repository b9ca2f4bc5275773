/*
 * Collects the local player's timelines by tick and sends them over the socket as
 * "p$replay_batch": Base64 of timeLinesToBytes plus a last flag, with the batch cleared after each
 * send. isActive needs a type other than NONE and a positive range; range starts at 0.
 */
package com.pelbebex.client.anticheat.replay.tracking;

import com.google.common.collect.Maps;
import com.pelbebex.client.anticheat.replay.file.ReplayManager;
import com.pelbebex.client.anticheat.replay.tracking.timelines.types.PositionITimeLine;
import com.pelbebex.client.socket.SocketInstance;

import java.util.Base64;
import java.util.List;
import java.util.Map;

public class PersonalPlayerTracker {

    public enum ActiveType { NONE, MATCH, RACE }

    private final Map<Integer, List<PositionITimeLine<?>>> timeLineBatch = Maps.newHashMap();
    private ActiveType activeType = ActiveType.NONE;
    private int range;

    public void setActiveType(ActiveType activeType) {
        this.activeType = activeType;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public boolean isActive() {
        return activeType != ActiveType.NONE && range > 0;
    }

    public void uploadTimeLineBatch(boolean last) {
        SocketInstance.getInstance().emit("p$replay_batch", Base64.getEncoder().encodeToString(ReplayManager.timeLinesToBytes(timeLineBatch)), last);
        clearBatch();
    }

    public void clearBatch() {
        timeLineBatch.clear();
    }
}
