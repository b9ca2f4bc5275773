/*
 * One leaderboard entry holding a player, time and rank. It has no setters, so it is filled by
 * deserialization, and RaceInfoScreen compares entries by reference to choose the ghost.
 */
package com.pelbebex.client.info.race;

import com.pelbebex.client.info.player.BasePlayer;

public class WeeklyRaceRecord {

    private BasePlayer player;
    private long time;
    private int rank;

    public BasePlayer getPlayer() {
        return player;
    }

    public long getTime() {
        return time;
    }

    public int getRank() {
        return rank;
    }
}
