/*
 * Plays back a loaded replay: while active, each tick advances every OpponentPlayerTracker to the
 * shared counter, starting at 0, and then increments it. One tracker can be focused by UUID, which
 * decides visibility in ghost mode. reset rewinds the counter and restores cached blocks.
 */
package com.pelbebex.client.anticheat.replay;

import com.google.common.collect.Lists;
import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.timelines.types.block.BlockUpdateTimeLineV1;
import com.pelbebex.client.anticheat.replay.tracking.util.identifier.WorldPosIIdentifier;
import com.pelbebex.client.info.player.BasePlayer;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public class ReplayProcessor {

    private final List<BasePlayer> players;
    private final Map<UUID, OpponentPlayerTracker> trackerMap;
    private UUID focusedUuid;
    private boolean active;
    private int currentTicks;

    public ReplayProcessor(List<BasePlayer> players, Map<UUID, OpponentPlayerTracker> trackerMap) {
        this.players = players;
        this.trackerMap = trackerMap;
    }

    public List<BasePlayer> getPlayers() {
        return players;
    }

    public Map<UUID, OpponentPlayerTracker> getTrackerMap() {
        return trackerMap;
    }

    public int getCurrentTicks() {
        return currentTicks;
    }

    /**
     * focusedUuid stays null until setFocusedTracker is called; the LinkedHashMap built by
     * ReplayRecordFile returns null for that key, giving an empty result.
     */
    public Optional<OpponentPlayerTracker> getFocusedTracker() {
        return Optional.ofNullable(trackerMap.get(focusedUuid));
    }

    public void setFocusedTracker(UUID uuid) {
        this.focusedUuid = uuid;
    }

    /**
     * Ghost mode also stops each tracker from writing blocks.
     */
    public void enableGhostOnly() {
        trackerMap.values().forEach(tracker -> tracker.setGhostMode(true));
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void tick(MinecraftServer server) {
        if (!active) return;
        for (OpponentPlayerTracker tracker : trackerMap.values()) tracker.tick(server, currentTicks);
        currentTicks++;
    }

    /**
     * The counter is zeroed at once, but block restoration is queued on the server, and with no
     * server only the counter resets. Each cached position goes to defaultExecute of the
     * BLOCK_UPDATE_V1 factory, looping over a copy of the keys so cache changes during that call
     * do not disturb iteration.
     */
    public void reset() {
        currentTicks = 0;
        MinecraftServer server = class_310.method_1551().method_1576();
        if (server == null) return;
        server.execute(() -> {
            for (OpponentPlayerTracker tracker : trackerMap.values())
                for (WorldPosIIdentifier id : Lists.newArrayList(tracker.blockStateCache.keySet()))
                    BlockUpdateTimeLineV1.BlockUpdateTimeLineFactory.INSTANCE.defaultExecute(tracker, server, id);
        });
    }
}
