package com.pelbebex.client.info.race;

import java.util.UUID;

import net.minecraft.class_1657;

public class RaceTimeline {

    private final String id;
    private final long igtTime;
    private final UUID uuid;

    public RaceTimeline(String id, long igtTime, class_1657 player) {
        this.id = id;
        this.igtTime = igtTime;
        this.uuid = player.method_5667();
    }
}
