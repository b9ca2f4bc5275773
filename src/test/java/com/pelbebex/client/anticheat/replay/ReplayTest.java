/*
 * Tests replay block timelines and the match info screen against the local API server. The first
 * test builds block update timelines, serializes and decodes them, runs each against a tracker and
 * checks the nether world state and the packets a watching player receives. The second walks the
 * match info screen for match 7 by clicking fixed screen points, opens the timeline, starts
 * playback, and then checks the replayed entity, the spectator menu and reset. The third checks
 * loading, failure and missing-replay branches. All tests share the static client, world and
 * nether set up once.
 */
package com.pelbebex.client.anticheat.replay;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.TestClient;
import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.ReplayPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.timelines.types.block.BlockUpdateTimeLineV1;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.anticheat.replay.tracking.util.identifier.WorldPosIIdentifier;
import com.pelbebex.client.gui.screen.info.UserMatchInfoScreen;
import com.pelbebex.client.gui.screen.match.MatchTimelineScreen;
import com.pelbebex.client.gui.screen.match.NoticeMessageScreen;
import com.pelbebex.client.info.player.BasePlayer;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.pelbebex.client.anticheat.replay.tracking.timelines.types.block.BlockUpdateTimeLineV1.EventType.PLACE;
import static com.pelbebex.client.anticheat.replay.tracking.timelines.types.block.BlockUpdateTimeLineV1.EventType.UPDATE;
import static com.pelbebex.client.TestClient.client;
import static com.pelbebex.client.TestClient.frame;
import static com.pelbebex.client.TestClient.openSpectatorMenu;
import static com.pelbebex.client.TestClient.tick;
import static com.pelbebex.client.TestClient.waitFor;
import static org.junit.jupiter.api.Assertions.*;

class ReplayTest {

    private static final UUID A = UUID.fromString("11111111-1111-4111-8111-111111111111"), B = UUID.fromString("22222222-2222-4222-8222-222222222222");
    /**
     * A player built from JSON holding only uuid A, used as the owner of the opponent tracker.
     */
    private static final BasePlayer PLAYER = PelbeBexClient.GSON.fromJson("{\"uuid\": \"" + A + "\"}", BasePlayer.class);
    private static class_1132 world;
    private static class_3218 nether;

    @BeforeAll
    static void setUp() throws Exception {
        TestClient.serveApi();
        client.setServer(world = new class_1132());
        nether = WorldTypes.NETHER.toWorld(world);
    }

    private static BlockUpdateTimeLineV1 timeLine(class_2680 state, BlockUpdateTimeLineV1.EventType type, class_2338 pos) {
        // The data byte is derived from event type and state alone; the last two arguments are
        // passed as null.
        byte data = BlockUpdateTimeLineV1.getUpdateType(type, state, null, null).getByte(type, state);
        BlockUpdateTimeLineV1 built = new BlockUpdateTimeLineV1.BlockUpdateTimeLineBuilder().setWorld(WorldTypes.NETHER).setPosition(pos).setBlock(state).setDataValue(data).build();
        // rewind puts the buffer position back to 0 so decoding starts at the first byte; the
        // returned Buffer is cast back to ByteBuffer.
        return BlockUpdateTimeLineV1.BlockUpdateTimeLineFactory.INSTANCE.getFromBytes((ByteBuffer) built.toBytes().rewind());
    }

    @Test
    void blockUpdatesRoundTripAndSetTheDecodedStates() throws Exception {
        // Starts with an empty map, an empty list and 0.
        OpponentPlayerTracker tracker = new OpponentPlayerTracker(PLAYER, Maps.newHashMap(), Lists.newArrayList(), 0);
        // The watcher player in the nether only serves to collect the packets the runs send.
        class_3222 watcher = new class_3222(world, nether, new GameProfile(null, null), new class_3225());
        class_2680[] states = {
                class_2246.field_10149.method_9564().method_11657(class_2323.field_10945, true).method_11657(class_2323.field_10941, class_2750.field_12586).method_11657(class_2323.field_10946, class_2756.field_12607).method_11657(class_2323.field_10938, class_2350.method_10139(3)),
                class_2246.field_10120.method_9564().method_11657(class_2244.field_9967, class_2742.values()[1]).method_11657(class_2244.field_11177, class_2350.method_10139(2)),
                class_2246.field_23152.method_9564().method_11657(class_4969.field_23153, 3), class_2246.field_10398.method_9564().method_11657(class_2333.field_10958, true),
                class_2246.field_10382.method_9564(), class_2246.field_10164.method_9564(), class_2246.field_10036.method_9564(), class_2246.field_10540.method_9564(), class_2246.field_10124.method_9564()};
        // Each type pairs with the state at the same index, mixing UPDATE and PLACE across the
        // nine states.
        BlockUpdateTimeLineV1.EventType[] types = {UPDATE, PLACE, UPDATE, UPDATE, PLACE, PLACE, UPDATE, PLACE, UPDATE};
        for (int i = 0; i < states.length; i++) {
            class_2338 pos = new class_2338(i, 64, 0);
            BlockUpdateTimeLineV1 timeLine = timeLine(states[i], types[i], pos);
            assertEquals(states[i], timeLine.getBlock());
            // The third argument is false only for index 1, a PLACE of the second state; each run
            // must then leave the decoded state at x = i in the nether.
            timeLine.runTimeLine(tracker, world, i != 1);
            assertEquals(states[i], nether.method_8320(pos));
        }
        // Across all nine runs the watcher must have received exactly one packet.
        assertEquals(1, watcher.field_13987.sentPackets.size());
        // defaultExecute on position (0, 64, 0) must reset the first state there to field_10124's
        // default.
        BlockUpdateTimeLineV1.BlockUpdateTimeLineFactory.INSTANCE.defaultExecute(tracker, world, new WorldPosIIdentifier(WorldTypes.NETHER, new class_2338(0, 64, 0)));
        assertEquals(class_2246.field_10124.method_9564(), nether.method_8320(new class_2338(0, 64, 0)));
        // With ghost mode on, the next run must not send the watcher another packet, so the count
        // stays at 1.
        tracker.setGhostMode(true);
        timeLine(states[7], PLACE, new class_2338(9, 64, 0)).runTimeLine(tracker, world, false);
        assertEquals(1, watcher.field_13987.sentPackets.size());
    }

    @Test
    void matchInfoShowsTheMatchAndPlaysItsReplay() throws Exception {
        UserMatchInfoScreen screen = new UserMatchInfoScreen(null, 7);
        client.method_1507(screen);
        // waitFor re-renders each round until the match data has arrived and "Final Time" shows
        // up.
        waitFor(() -> frame().contains("Final Time"));
        String shown = frame();
        for (String text : new String[]{"Winner:", "Bob", "Final Time: 10:00.000", "Forfeited: No", "Seed Type: Village", "days ago (Season 3 / #7)", "1:00.000 (-0:10.000)", "1:10.000 (+0:10.000)", "Enter the End"})
            assertTrue(shown.contains(text), text);
        // A click at (213, 174) must switch the shown comparison to "9:50.000 (-0:30.000)".
        screen.method_25402(213, 174, 0);
        assertTrue(frame().contains("9:50.000 (-0:30.000)"));

        // Clicking (125, 78) must bring up player A's UUID; (313, 196) must then show the path of
        // the replay file for match 7.
        screen.method_25402(125, 78, 0);
        waitFor(() -> frame().contains(A.toString()));
        screen.method_25402(313, 196, 0);
        waitFor(() -> frame().contains("replays/match_7.replay"));
        // (113, 196) opens the timeline screen, which must list the Dragon Death event.
        screen.method_25402(113, 196, 0);
        assertInstanceOf(MatchTimelineScreen.class, client.field_1755);
        assertTrue(frame().contains("Dragon Death"));
        // The info screen is reopened and ticked once before clicking (213, 196), which starts
        // playback and leaves the info screen.
        client.method_1507(screen);
        client.method_1574();
        screen.method_25402(213, 196, 0);
        waitFor(() -> PelbeBexClient.getReplayProcessor().isPresent() && !(client.field_1755 instanceof UserMatchInfoScreen));

        ReplayProcessor processor = PelbeBexClient.getReplayProcessor().get();
        ReplayPlayerTracker alice = processor.getTrackerMap().get(A).getReplayPlayerTracker();
        class_1297 entity = alice.getEntityTracker().getTarget();
        // After one tick Alice's replay entity holds id 0 in the overworld.
        tick();
        assertEquals(entity, world.method_30002().method_8469(0));
        // Two more ticks move it to the nether with id 0, at x 8.5, matching the x of her state at
        // index 5.
        tick();
        tick();
        assertNull(world.method_30002().method_8469(0));
        assertEquals(entity, nether.method_8469(0));
        assertEquals(8.5, entity.method_19538().method_10216());
        assertEquals(8.5, alice.getState(5).x);
        // By now playback has placed field_10540 at (0, 64, 0) in the nether.
        assertEquals(class_2246.field_10540.method_9564(), nether.method_8320(new class_2338(0, 64, 0)));

        // The menu lists two targets with Alice first; rendering slot 1 at alpha 255 must bind the
        // compass_26 texture.
        class_537 menu = (class_537) openSpectatorMenu();
        List<class_537> targets = ((class_535) menu).method_2780();
        assertEquals(2, targets.size());
        assertEquals("Alice", targets.get(0).method_16892().getString());
        menu.method_2784(null, 1, 255);
        assertEquals("textures/item/compass_26.png", client.method_1531().bound.method_12832());
        // Selecting the second target focuses B, after which the same slot draws B's skin, the
        // texture class_1068.method_4648 gives for B.
        targets.get(1).method_2783(null);
        assertEquals(B, processor.getFocusedTracker().get().getUuid());
        menu.method_2784(null, 1, 255);
        assertEquals(class_1068.method_4648(B), client.method_1531().bound);

        // reset plus one server tick must bring the tick counter back to 0 and the replayed block
        // back to field_10124's default.
        processor.reset();
        world.method_3748();
        assertEquals(0, processor.getCurrentTicks());
        assertEquals(class_2246.field_10124.method_9564(), nether.method_8320(new class_2338(0, 64, 0)));
    }

    @Test
    void matchInfoBranchesOnCategoryAndMissingReplay() throws Exception {
        // Match 99 must still show the loading text after 300 ms and a tick.
        client.method_1507(new UserMatchInfoScreen(null, 99));
        Thread.sleep(300);
        client.method_1574();
        assertTrue(frame().contains("Loading from the server"));
        // Match 9 must show Draw and a timelines load failure.
        client.method_1507(new UserMatchInfoScreen(null, 9));
        waitFor(() -> frame().contains("Draw"));
        assertTrue(frame().contains("Failed to load the timelines"));
        // The two points that opened the timeline and started playback for match 7 must leave this
        // screen in place.
        client.field_1755.method_25402(113, 196, 0);
        client.field_1755.method_25402(213, 196, 0);
        assertInstanceOf(UserMatchInfoScreen.class, client.field_1755);

        // Match 8 is in the High% category; pressing the replay point must end on a notice that
        // the download failed.
        client.method_1507(new UserMatchInfoScreen(null, 8));
        waitFor(() -> frame().contains("Timer Category: High%"));
        client.field_1755.method_25402(213, 196, 0);
        waitFor(() -> client.field_1755 instanceof NoticeMessageScreen);
        assertTrue(frame().contains("Failed to download the replay"));
    }
}
