/*
 * Keeps only the in-game time from its constructor and drops the id and player arguments.
 */
package com.pelbebex.client.info.race;

import net.minecraft.class_1657;

public class RaceTimeline {

    private final long igtTime;

    public RaceTimeline(String id, long igtTime, class_1657 player) {
        this.igtTime = igtTime;
    }

    public long getIgtTime() {
        return igtTime;
    }
}
