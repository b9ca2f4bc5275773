/*
 * Entity subclass for replayed players that stores a skin UUID and a ghost flag;
 * OpponentPlayerTracker.setGhostMode sets that flag through its entity tracker.
 */
package com.pelbebex.client.anticheat.replay.render;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

public class ReplayPlayerEntity extends class_1309 {

    private UUID targetSkinUuid;
    private boolean ghostMode;

    public ReplayPlayerEntity(class_1937 world) {
        super(world);
    }

    public void setTargetSkinUuid(UUID targetSkinUuid) {
        this.targetSkinUuid = targetSkinUuid;
    }

    public void setGhostMode(boolean ghostMode) {
        this.ghostMode = ghostMode;
    }
}
