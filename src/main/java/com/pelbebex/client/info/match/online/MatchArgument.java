/*
 * Holds only a factory that parses a JSON string into a MatchArgument with the shared Gson
 * instance.
 */
package com.pelbebex.client.info.match.online;

import com.pelbebex.client.PelbeBexClient;

public class MatchArgument {

    public static MatchArgument of(String json) {
        return PelbeBexClient.GSON.fromJson(json, MatchArgument.class);
    }
}
