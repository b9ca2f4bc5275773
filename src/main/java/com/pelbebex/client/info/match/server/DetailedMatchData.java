/*
 * Holds one match's details as delivered by the server. The class has no constructor or setters,
 * so its fields are set only by reflection-based deserialization. The getters add small
 * conversions: a missing seed type becomes UNKNOWN, the date is read as seconds, and the category
 * string is resolved through RunCategory.
 */
package com.pelbebex.client.info.match.server;

import com.pelbebex.client.info.match.MatchTimeline;
import com.pelbebex.client.info.match.OverworldSeedType;
import com.pelbebex.client.info.player.BasePlayer;
import com.redlimerl.speedrunigt.timer.category.RunCategory;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DetailedMatchData {

    private int id;
    private List<BasePlayer> players;
    private List<MatchTimeline> timelines;
    private MatchResult result;
    private boolean forfeited, decayed, replayExist;
    private OverworldSeedType seedType;
    private long date;
    private int season;
    private String category;

    public int getID() {
        return id;
    }

    public List<BasePlayer> getPlayers() {
        return players;
    }

    public List<MatchTimeline> getTimelines() {
        return timelines;
    }

    public MatchResult getResult() {
        return result;
    }

    public boolean isForfeited() {
        return forfeited;
    }

    public boolean isDecayed() {
        return decayed;
    }

    public boolean isReplayExist() {
        return replayExist;
    }

    public OverworldSeedType getSeedType() {
        return seedType == null ? OverworldSeedType.UNKNOWN : seedType;
    }

    public Date getDate() {
        // Multiplies by 1000 because date is stored in seconds, so 1000 becomes 1,000,000 ms after
        // the epoch.
        return new Date(date * 1000L);
    }

    public int getSeason() {
        return season;
    }

    public RunCategory getCategory() {
        // Resolved from the stored string on every call.
        return RunCategory.getCategory(category);
    }

    public static class MatchResult {

        private UUID winner;
        private long time;

        public UUID getWinner() {
            return winner;
        }

        /**
         * Searches the match's players by UUID and returns null when none matches. A null winner
         * also gives null, since equals(null) is false.
         */
        public BasePlayer getWinner(DetailedMatchData data) {
            return data.getPlayers().stream().filter(player -> player.getUUID().equals(winner)).findFirst().orElse(null);
        }

        public long getTime() {
            return time;
        }
    }
}
