/*
 * Binds one entity to an OpponentPlayerTracker and keeps it in the world the replay puts it in.
 */
package com.pelbebex.client.anticheat.replay;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3218;

public class ReplayEntityTracker<T extends class_1297> {

    private final OpponentPlayerTracker tracker;
    private final T entity;
    private WorldTypes world;

    public ReplayEntityTracker(OpponentPlayerTracker tracker, int entityId, T entity, WorldTypes world) {
        this.tracker = tracker;
        this.entity = entity;
        this.world = world;
        entity.method_5838(entityId);
    }

    /**
     * A null world keeps the last one. The early return avoids adding the entity twice to its
     * current world; otherwise method_5650 is called when it already had a world, before the
     * entity is reassigned and added.
     */
    public void place(WorldTypes world) {
        if (world != null) this.world = world;
        class_3218 target = this.world.toWorld(class_310.method_1551().method_1576());
        if (entity.field_6002 == target) return;
        if (entity.field_6002 != null) entity.method_5650();
        entity.field_6002 = target;
        target.method_8649(entity);
    }

    public T getTarget() {
        return entity;
    }

    /**
     * Outside ghost mode this is always true; in ghost mode it is true only when this tracker is
     * the current processor's focused tracker, and false with no processor or no focus.
     */
    public boolean isVisible() {
        return !tracker.isGhostMode() || PelbeBexClient.getReplayProcessor().flatMap(ReplayProcessor::getFocusedTracker).map(focused -> focused == tracker).orElse(false);
    }
}
