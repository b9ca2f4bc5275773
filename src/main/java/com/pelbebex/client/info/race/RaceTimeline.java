package com.pelbebex.client.info.race;

import net.minecraft.class_1657;

public class RaceTimeline {

    public RaceTimeline(String id, long igtTime, class_1657 player) {
    }
}
