/*
 * Holds only a factory that parses JSON into this class with the shared Gson instance.
 */
package com.pelbebex.client.info.player;

import com.pelbebex.client.PelbeBexClient;

public class PlayerPermission {

    public static PlayerPermission of(String json) {
        return PelbeBexClient.GSON.fromJson(json, PlayerPermission.class);
    }
}
