/*
 * Adds a spectator flag to BasePlayer, plus a factory that parses one from JSON with the shared
 * Gson instance.
 */
package com.pelbebex.client.info.player;

import com.pelbebex.client.PelbeBexClient;

public class OnlinePlayer extends BasePlayer {

    private boolean spectator;

    public static OnlinePlayer of(String json) {
        return PelbeBexClient.GSON.fromJson(json, OnlinePlayer.class);
    }

    public boolean isSpectator() {
        return spectator;
    }
}
