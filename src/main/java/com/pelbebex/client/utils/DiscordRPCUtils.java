/*
 * Initializes Discord RPC with "pelbebex" and shows "Playing as " plus the local player's
 * nickname, read at call time.
 */
package com.pelbebex.client.utils;

import com.pelbebex.client.PelbeBexClient;

import net.arikia.dev.drpc.DiscordRPC;

public class DiscordRPCUtils {

    public static void start() {
        DiscordRPC.discordInitialize("pelbebex");
        DiscordRPC.discordUpdatePresence("Playing as " + PelbeBexClient.LOCAL_PLAYER.getNickname());
    }
}
