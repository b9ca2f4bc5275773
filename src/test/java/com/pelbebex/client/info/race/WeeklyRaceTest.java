/*
 * Runs one weekly race end to end against the local API server and socket. setUp starts the
 * server, initializes the client and waits for the socket connection before any test runs. The
 * test opens the race info screen, starts the race, checks the ghost replay, completes the timer
 * and follows the submission packets, title, phase update, end sound and screens. It then builds
 * fresh races from the leaderboard to check ghost replay setup, timeline clearing on stop and the
 * plain completion title.
 */
package com.pelbebex.client.info.race;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.TestClient;
import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.config.RankedOptions;
import com.pelbebex.client.gui.screen.race.RaceInfoScreen;
import com.pelbebex.client.gui.screen.race.RaceResultScreen;
import com.pelbebex.client.socket.SocketInstance;
import com.redlimerl.speedrunigt.option.SpeedRunOption;
import com.redlimerl.speedrunigt.timer.InGameTimer;
import com.redlimerl.speedrunigt.timer.InGameTimerUtils;
import gameserver.GameServer;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.pelbebex.client.TestClient.client;
import static com.pelbebex.client.TestClient.frame;
import static com.pelbebex.client.TestClient.waitFor;
import static org.junit.jupiter.api.Assertions.*;

class WeeklyRaceTest {

    private static GameServer server;

    @BeforeAll
    static void setUp() throws Exception {
        server = TestClient.serveApi();
        new PelbeBexClient().onInitializeClient();
        // The socket must be connected before tests run, since the race submission is awaited on
        // the server side.
        waitFor(SocketInstance.getInstance()::isConnected);
    }

    @Test
    void raceStartedFromTheInfoScreenCompletesAndSubmits() throws Exception {
        client.method_1507(new RaceInfoScreen());
        waitFor(() -> PelbeBexClient.getCurrentRace().isPresent());
        WeeklyRace race = PelbeBexClient.getCurrentRace().get();
        String shown = frame();
        for (String text : new String[]{"#1 - Ends at", "10:00.000", "Your Record", "11:40.000"})
            assertTrue(shown.contains(text), text);
        // The overworld seed must be 12345 and the End seed the String hashCode of "end", both
        // widened to long.
        assertArrayEquals(new long[]{12345, "end".hashCode()}, new long[]{race.getOverworldSeed(), race.getTheEndSeed()});

        // Clicking (150, 41) and then (150, 190) must leave the race running.
        client.field_1755.method_25402(150, 41, 0);
        client.field_1755.method_25402(150, 190, 0);
        assertTrue(race.isRunning());
        // The first tracker of the race's replay is the ghost and must have ghost mode on.
        OpponentPlayerTracker ghost = race.getReplayProcessor().getTrackerMap().values().iterator().next();
        assertTrue(ghost.isGhostMode());
        // One tick must place the ghost entity at x 0.5.
        TestClient.tick();
        assertEquals(0.5, ghost.getReplayPlayerTracker().getEntityTracker().getTarget().method_19538().method_10216());

        // END_SOUND_VOLUME is set before completion so the sound played afterwards can be checked
        // for volume 0.5.
        SpeedRunOption.setOption(RankedOptions.END_SOUND_VOLUME, 0.5F);
        InGameTimer.getInstance().complete();
        // Element 1 of the race_submit packet must equal the final time as text; each await waits
        // up to 5000.
        assertEquals(String.valueOf(race.getResult().getFinalTime()), server.await("p$race_submit", 5000)[1].toString());
        assertEquals("true", server.await("p$replay_batch", 5000)[1].toString());
        // This first completion must show "New Best!" with the formatted final time in the
        // subtitle.
        assertEquals("New Best!", client.field_1705.getTitle().getString());
        assertTrue(client.field_1705.getSubtitle().getString().contains(InGameTimerUtils.timeToStringFormat(race.getResult().getFinalTime())));
        // A phase event with value 2 from the server must appear as "(phase 2)" on screen.
        server.emit("p$race_phase", 2);
        waitFor(() -> frame().contains("(phase 2)"));

        waitFor(() -> client.method_1483().getLastPlayed() != null);
        assertEquals(0.5F, client.method_1483().getLastPlayed().getVolume());
        // Closing once must lead to the result screen; closing again after 9.5 s must lead back to
        // the race info screen.
        client.field_1755.method_25419();
        assertInstanceOf(RaceResultScreen.class, client.field_1755);
        Thread.sleep(9500);
        client.field_1755.method_25419();
        assertInstanceOf(RaceInfoScreen.class, client.field_1755);

        List<WeeklyRaceRecord> leaderboard = race.getLeaderboard();
        // A fresh race over the same leaderboard: leaderboard entry 0 as ghost must yield a replay
        // processor and entry 1 must yield none.
        race = new WeeklyRace(1, null, 0, leaderboard, null);
        race.setGhost(leaderboard.get(0));
        race.initReplay(false);
        assertFalse(race.getReplayProcessor() == null);
        race.setGhost(leaderboard.get(1));
        race.initReplay(false);
        assertNull(race.getReplayProcessor());

        // Timelines added while running must be cleared once the race is set to not running.
        race.setRunning(true);
        race.getCurrentTimelines().add(new RaceTimeline("story.root", 0, null));
        race.setRunning(false);
        assertTrue(race.getCurrentTimelines().isEmpty());

        // Completing this fresh race must show "Completed!" as the title.
        race.onComplete(InGameTimer.getInstance());
        assertEquals("Completed!", client.field_1705.getTitle().getString());
    }
}
