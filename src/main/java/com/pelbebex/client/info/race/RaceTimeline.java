package com.pelbebex.client.info.race;

import net.minecraft.class_1657;

public class RaceTimeline {

    private final String id;
    private final long igtTime;
    private final class_1657 player;

    public RaceTimeline(String id, long igtTime, class_1657 player) {
        this.id = id;
        this.igtTime = igtTime;
        this.player = player;
    }

    public long getIgtTime() {
        return igtTime;
    }
}
