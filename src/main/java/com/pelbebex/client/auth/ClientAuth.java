/*
 * getInstance returns null when method_1674 gives a null or empty token, and otherwise a new
 * instance on each call. createMessageJson puts its arguments under "username" and "version".
 */
package com.pelbebex.client.auth;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.class_310;

public class ClientAuth {

    public static ClientAuth getInstance() {
        String accessToken = class_310.method_1551().method_1548().method_1674();
        return accessToken == null || accessToken.isEmpty() ? null : new ClientAuth();
    }

    public Map<String, String> createMessageJson(String username, String worldVersion) {
        Map<String, String> map = Maps.newHashMap();
        map.put("username", username);
        map.put("version", worldVersion);
        return map;
    }
}
