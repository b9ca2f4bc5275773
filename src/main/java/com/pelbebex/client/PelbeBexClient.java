/*
 * Client entry point and shared state for the mod. onInitializeClient looks up the "pelbebex" mod
 * container and opens the socket connection. It also hooks the in-game timer so that a completed
 * run is forwarded to the current weekly race, but only while that race is running. The static
 * fields, and the nullable match, race and replay processor, are read and replaced from elsewhere
 * in the client; the Optional getters return empty for whichever of the last three is currently
 * null.
 */
package com.pelbebex.client;

import com.google.gson.Gson;
import com.pelbebex.client.anticheat.replay.ReplayProcessor;
import com.pelbebex.client.info.BannerInfo;
import com.pelbebex.client.info.match.EventMode;
import com.pelbebex.client.info.match.online.MatchArgument;
import com.pelbebex.client.info.match.online.OnlineMatch;
import com.pelbebex.client.info.player.OnlinePlayer;
import com.pelbebex.client.info.player.PlayerConnections;
import com.pelbebex.client.info.player.PlayerPermission;
import com.pelbebex.client.info.race.WeeklyRace;
import com.pelbebex.client.socket.SocketInstance;
import com.redlimerl.speedrunigt.timer.InGameTimer;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PelbeBexClient implements ClientModInitializer {

    public static final Logger LOGGER = LogManager.getLogger("PelbeBex");
    public static final Gson GSON = new Gson();
    public static final ExecutorService THREAD_EXECUTOR = Executors.newCachedThreadPool();
    public static ModContainer MOD_CONTAINER;
    public static OnlinePlayer LOCAL_PLAYER;
    public static PlayerConnections PLAYER_CONNECTIONS;
    public static MatchArgument MATCH_ARGUMENT;
    public static PlayerPermission PLAYER_PERMISSION;
    public static String LOCAL_REPLAY_SIGNED_KEY;
    public static BannerInfo BANNER_INFO;
    public static EventMode CURRENT_EVENT;

    private static OnlineMatch onlineMatch;
    private static WeeklyRace currentRace;
    private static ReplayProcessor replayProcessor;
    private static String currentQueue;

    public static Optional<OnlineMatch> getOnlineMatch() {
        return Optional.ofNullable(onlineMatch);
    }

    public static void setOnlineMatch(OnlineMatch match) {
        onlineMatch = match;
    }

    public static Optional<WeeklyRace> getCurrentRace() {
        return Optional.ofNullable(currentRace);
    }

    public static void setCurrentRace(WeeklyRace race) {
        currentRace = race;
    }

    public static Optional<ReplayProcessor> getReplayProcessor() {
        return Optional.ofNullable(replayProcessor);
    }

    public static void setReplayProcessor(ReplayProcessor processor) {
        replayProcessor = processor;
    }

    /**
     * Clears the match and the replay processor together but leaves the current race in place, so
     * a running weekly race still receives timer completions.
     */
    public static void resetOnlinePlay() {
        onlineMatch = null;
        replayProcessor = null;
    }

    public static void setCurrentQueue(String queue) {
        currentQueue = queue;
    }

    public static String getServerUrl(String protocol) {
        return protocol + "://" + System.getProperty("pelbebex.server", "localhost:3000");
    }

    @Override
    public void onInitializeClient() {
        // Optional.get throws if no mod with the id pelbebex is loaded, so initialisation fails
        // here rather than later.
        MOD_CONTAINER = FabricLoader.getInstance().getModContainer("pelbebex").get();
        SocketInstance.getInstance().connect();
        InGameTimer.getInstance().addCompleteListener(timer -> getCurrentRace().filter(WeeklyRace::isRunning).ifPresent(race -> race.onComplete(timer)));
    }
}
