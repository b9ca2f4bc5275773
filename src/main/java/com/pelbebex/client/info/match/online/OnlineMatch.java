/*
 * Tracks the client's current online match: its options, a replay, local data such as split
 * positions and death points, and a volatile status. The static update parses a message, creates
 * and registers a match with the client if none is present, and then applies the status. Each
 * status change switches the replay's personal tracker to MATCH for READY and RUNNING and to NONE
 * otherwise, then sets its range to 24. Gameplay counts as interactable only while RUNNING and
 * while the local player is not a spectator.
 */
package com.pelbebex.client.info.match.online;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.Replay;
import com.pelbebex.client.anticheat.replay.tracking.PersonalPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.info.match.MatchSplit;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3545;

import org.jetbrains.annotations.Nullable;

public class OnlineMatch {

    /**
     * Filled by Gson from the option member. The flag int is wrapped in a new MatchFlag on each
     * call, and command may be null.
     */
    public static class MatchOption {
        private int flag;
        private String command;

        public MatchFlag getFlag() {
            return new MatchFlag(flag);
        }

        @Nullable
        public String getCommand() {
            return command;
        }
    }

    public static class LocalData {
        private final Map<MatchSplit, class_3545<WorldTypes, class_243>> splitPosMap = Maps.newHashMap();
        /**
         * Copy-on-write, so iterating it never throws ConcurrentModificationException even while
         * points are added.
         */
        private final List<class_3545<WorldTypes, class_243>> deathPoints = Lists.newCopyOnWriteArrayList();
        private class_2338 lastOverworldPos;
        private boolean equipArmor;

        public Map<MatchSplit, class_3545<WorldTypes, class_243>> getSplitPosMap() {
            return splitPosMap;
        }

        public List<class_3545<WorldTypes, class_243>> getDeathPoints() {
            return deathPoints;
        }

        public class_2338 getLastOverworldPos() {
            return lastOverworldPos;
        }

        public void setLastOverworldPos(class_2338 lastOverworldPos) {
            this.lastOverworldPos = lastOverworldPos;
        }

        public boolean hasEquipArmor() {
            return equipArmor;
        }

        /**
         * One-way: nothing here sets it back to false.
         */
        public void setHasEquipArmor() {
            this.equipArmor = true;
        }
    }

    private final MatchOption option;
    private final Replay replay = new Replay(PelbeBexClient.LOCAL_REPLAY_SIGNED_KEY);
    private final LocalData localData = new LocalData();
    private volatile MatchStatus status = MatchStatus.IDLE;

    public OnlineMatch(MatchOption option) {
        this.option = option;
    }

    public static void update(String data) {
        JsonObject json = new JsonParser().parse(data).getAsJsonObject();
        // Only the option from the message that creates the match is used, and later options are
        // ignored while a match exists. The get() below relies on this line having set one.
        if (!PelbeBexClient.getOnlineMatch().isPresent()) PelbeBexClient.setOnlineMatch(new OnlineMatch(PelbeBexClient.GSON.fromJson(json.get("option"), MatchOption.class)));
        PelbeBexClient.getOnlineMatch().get().setStatus(MatchStatus.valueOf(json.get("status").getAsString()));
    }

    public MatchStatus getStatus() {
        return status;
    }

    public void setStatus(MatchStatus status) {
        this.status = status;
        replay.getPersonalPlayerTracker().setActiveType(status.isPlaying() ? PersonalPlayerTracker.ActiveType.MATCH : PersonalPlayerTracker.ActiveType.NONE);
        // The range is set on every status change, whether the tracker becomes active or not.
        replay.getPersonalPlayerTracker().setRange(24);
    }

    public boolean isGameplayInteractable() {
        return status == MatchStatus.RUNNING && !PelbeBexClient.LOCAL_PLAYER.isSpectator();
    }

    public MatchOption getOption() {
        return option;
    }

    public Replay getReplay() {
        return replay;
    }

    public LocalData getLocalData() {
        return localData;
    }
}
