package com.pelbebex.client.anticheat.replay;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.file.ReplayManager;
import com.pelbebex.client.anticheat.replay.render.ReplayPlayerState;
import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.ReplayPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.timelines.types.PositionITimeLine;
import com.pelbebex.client.anticheat.replay.tracking.timelines.types.block.BlockUpdateTimeLineV1;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.anticheat.replay.tracking.util.identifier.WorldPosIIdentifier;
import com.pelbebex.client.gui.screen.info.UserMatchInfoScreen;
import com.pelbebex.client.gui.screen.match.MatchTimelineScreen;
import com.pelbebex.client.gui.screen.match.NoticeMessageScreen;
import com.pelbebex.client.info.player.BasePlayer;
import com.pelbebex.client.mixin.client.MixinMinecraftClient;
import com.pelbebex.client.mixin.spectator.MixinSpectatorMenu;
import gameserver.GameServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_1132;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2333;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_310;
import net.minecraft.class_320;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_327;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4969;
import net.minecraft.class_535;
import net.minecraft.class_537;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.pelbebex.client.anticheat.replay.tracking.timelines.types.block.BlockUpdateTimeLineV1.EventType.PLACE;
import static com.pelbebex.client.anticheat.replay.tracking.timelines.types.block.BlockUpdateTimeLineV1.EventType.UPDATE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ReplayTest {

    private static final UUID A = UUID.randomUUID(), B = UUID.randomUUID(), C = UUID.randomUUID();
    private static final BasePlayer PLAYER = PelbeBexClient.GSON.fromJson("{\"uuid\": \"" + A + "\"}", BasePlayer.class);
    private static final List<String> drawn = Lists.newCopyOnWriteArrayList();
    private static GameServer server;
    private static class_310 client;
    private static class_1132 world;
    private static class_3218 nether;

    @BeforeAll
    static void setUp() throws Exception {
        Path api = Files.createDirectories(Paths.get("target/api/matches/7"));
        String players = "[{\"uuid\": \"" + A + "\", \"nickname\": \"Alice\"}, {\"uuid\": \"" + B + "\", \"nickname\": \"Bob\"}]";
        Files.write(api.resolveSibling("7.json"), ("{\"id\": 7, \"players\": " + players + ", \"result\": {\"winner\": \"" + A + "\", \"time\": 600000}, \"replayExist\": true, \"seedType\": \"VILLAGE\", \"date\": " + (System.currentTimeMillis() / 1000 - 120) + ", \"season\": 3, \"timelines\": ["
                + "{\"uuid\": \"" + A + "\", \"type\": \"story.enter_the_nether\", \"time\": 60000}, {\"uuid\": \"" + B + "\", \"type\": \"story.enter_the_nether\", \"time\": 70000},"
                + "{\"uuid\": \"" + A + "\", \"type\": \"projectelo.timeline.dragon_death\", \"time\": 590000}, {\"uuid\": \"" + B + "\", \"type\": \"projectelo.timeline.dragon_death\", \"time\": 620000}]}").getBytes(StandardCharsets.UTF_8));
        Files.write(api.resolveSibling("8.json"), ("{\"id\": 8, \"players\": " + players + ", \"result\": {\"time\": 1000}, \"replayExist\": true, \"category\": \"HIGH\", \"date\": 0, \"timelines\": [{\"uuid\": \"" + A + "\", \"type\": \"empty\", \"time\": 0}]}").getBytes(StandardCharsets.UTF_8));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(3);
        Object[][] replay = {{A, "Alice", "story.enter_the_nether", 50L}, {B, "Bob", "empty", 0L}, {C, "Carol", "projectelo.timeline.complete", 0L}};
        for (Object[] player : replay) {
            out.writeLong(((UUID) player[0]).getMostSignificantBits());
            out.writeLong(((UUID) player[0]).getLeastSignificantBits());
            out.writeUTF((String) player[1]);
            out.writeInt(1);
            out.writeUTF((String) player[2]);
            out.writeLong((Long) player[3]);
            Map<Integer, List<PositionITimeLine<?>>> timeLines = Maps.newHashMap();
            if (player[0] == A) timeLines.put(0, Lists.newArrayList(timeLine(class_2246.field_10540.method_9564(), PLACE, new class_2338(0, 64, 0))));
            out.write(ReplayManager.timeLinesToBytes(timeLines));
        }
        Files.write(api.resolve("replay"), bytes.toByteArray());

        server = new GameServer(0, Paths.get("target/api"), "1.0.0", null);
        server.start();
        System.setProperty("pelbebex.server", "localhost:" + server.getPort());
        client = new class_310(new File("target/run"), new class_320("Steve", "token"));
        client.setServer(world = new class_1132());
        nether = WorldTypes.NETHER.toWorld(world);
        class_327.OUTPUT = drawn::add;
    }

    @AfterAll
    static void tearDown() throws Exception {
        server.stop();
        PelbeBexClient.resetOnlinePlay();
    }

    private static BlockUpdateTimeLineV1 timeLine(class_2680 state, BlockUpdateTimeLineV1.EventType type, class_2338 pos) {
        byte data = BlockUpdateTimeLineV1.getUpdateType(type, state, null, null).getByte(type, state);
        BlockUpdateTimeLineV1 built = new BlockUpdateTimeLineV1.BlockUpdateTimeLineBuilder().setWorld(WorldTypes.NETHER).setPosition(pos).setBlock(state).setDataValue(data).build();
        return BlockUpdateTimeLineV1.BlockUpdateTimeLineFactory.INSTANCE.getFromBytes((ByteBuffer) built.toBytes().rewind());
    }

    private static String frame() {
        drawn.clear();
        client.field_1755.method_25394(new class_4587(), 0, 0, 0);
        return String.join("\n", drawn);
    }

    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.get(); i++) {
            Thread.sleep(25);
            client.method_1574();
        }
        assertTrue(condition.get());
    }

    @Test
    void blockUpdatesRoundTripAndSetTheDecodedStates() throws Exception {
        OpponentPlayerTracker tracker = new OpponentPlayerTracker(PLAYER, Maps.newHashMap(), Lists.newArrayList(), 0);
        class_3222 watcher = new class_3222(world, nether, new GameProfile(B, "Bob"), new class_3225());
        class_2680[] states = {
                class_2246.field_10149.method_9564().method_11657(class_2323.field_10945, true).method_11657(class_2323.field_10941, class_2750.field_12586).method_11657(class_2323.field_10946, class_2756.field_12607).method_11657(class_2323.field_10938, class_2350.method_10139(3)),
                class_2246.field_10120.method_9564().method_11657(class_2244.field_9967, class_2742.values()[1]).method_11657(class_2244.field_11177, class_2350.method_10139(2)),
                class_2246.field_23152.method_9564().method_11657(class_4969.field_23153, 3), class_2246.field_10398.method_9564().method_11657(class_2333.field_10958, true),
                class_2246.field_10382.method_9564(), class_2246.field_10164.method_9564(), class_2246.field_10036.method_9564(), class_2246.field_10540.method_9564(), class_2246.field_10124.method_9564()};
        BlockUpdateTimeLineV1.EventType[] types = {UPDATE, PLACE, UPDATE, UPDATE, PLACE, PLACE, UPDATE, PLACE, UPDATE};
        for (int i = 0; i < states.length; i++) {
            class_2338 pos = new class_2338(i, 64, 0);
            BlockUpdateTimeLineV1 timeLine = timeLine(states[i], types[i], pos);
            assertEquals(pos, timeLine.getBlockPos());
            assertEquals(states[i], timeLine.getBlock());
            timeLine.runTimeLine(tracker, world, i != 1);
            assertEquals(states[i], nether.method_8320(pos));
        }
        assertEquals(1, watcher.field_13987.sentPackets.size());
        BlockUpdateTimeLineV1.BlockUpdateTimeLineFactory.INSTANCE.defaultExecute(tracker, world, new WorldPosIIdentifier(WorldTypes.NETHER, new class_2338(0, 64, 0)));
        assertEquals(class_2246.field_10124.method_9564(), nether.method_8320(new class_2338(0, 64, 0)));
    }

    @Test
    void replayPlayerStatesCarryForwardAndApplyOnlyOnTheirTick() {
        ReplayPlayerTracker tracker = new OpponentPlayerTracker(PLAYER, Maps.newHashMap(), Lists.newArrayList(), 0).getReplayPlayerTracker();
        tracker.getStateTree(5).x = 3;
        ReplayPlayerState later = tracker.getStateTree(10);
        assertEquals(3, later.x);
        later.x = 7;
        tracker.tick(7);
        assertEquals(0, tracker.getEntityTracker().getTarget().method_19538().method_10216());
        tracker.tick(10);
        assertEquals(7, tracker.getEntityTracker().getTarget().method_19538().method_10216());
    }

    @Test
    void matchInfoShowsTheMatchAndPlaysItsReplay() throws Exception {
        UserMatchInfoScreen screen = new UserMatchInfoScreen(null, 7);
        client.method_1507(screen);
        waitFor(() -> frame().contains("Final Time"));
        String shown = frame();
        for (String text : new String[]{"Winner:", "Alice", "Bob", "Final Time: 10:00.000", "Forfeited: No", "Seed Type: Village", "2 minutes ago (Season 3 / #7)", "Enter the Nether", "1:00.000 (-0:10.000)", "1:10.000 (+0:10.000)", "Enter the End"})
            assertTrue(shown.contains(text), text);
        screen.method_25402(213, 174, 0);
        assertTrue(frame().contains("9:50.000 (-0:30.000)"));

        screen.method_25402(113, 196, 0);
        assertInstanceOf(MatchTimelineScreen.class, client.field_1755);
        assertTrue(frame().contains("Dragon Death"));
        client.method_1507(screen);
        client.method_1574();
        screen.method_25402(213, 196, 0);
        waitFor(() -> PelbeBexClient.getReplayProcessor().isPresent() && !(client.field_1755 instanceof UserMatchInfoScreen));

        ReplayProcessor processor = PelbeBexClient.getReplayProcessor().get();
        MixinMinecraftClient tick = new MixinMinecraftClient() {
            @Override
            public class_1132 method_1576() {
                return world;
            }
        };
        tick.onTick(null);
        tick.onTick(null);
        assertEquals(2, processor.getCurrentTicks());
        assertEquals(class_2246.field_10540.method_9564(), nether.method_8320(new class_2338(0, 64, 0)));

        class_535[] opened = new class_535[1];
        new MixinSpectatorMenu() {
            @Override
            public void method_2778(class_535 group) {
                opened[0] = group;
            }
        }.onInit(null);
        List<class_537> targets = opened[0].method_2780();
        assertEquals(2, targets.size());
        assertEquals("Alice", targets.get(0).method_16892().getString());
        targets.get(1).method_2783(null);
        assertEquals(B, processor.getFocusedTracker().get().getUuid());

        processor.reset();
        world.method_3748();
        assertEquals(0, processor.getCurrentTicks());
        assertEquals(class_2246.field_10124.method_9564(), nether.method_8320(new class_2338(0, 64, 0)));
    }

    @Test
    void matchInfoBranchesOnCategoryAndMissingReplay() throws Exception {
        class_437 unknown = new UserMatchInfoScreen(null, 99);
        client.method_1507(unknown);
        Thread.sleep(300);
        client.method_1574();
        assertTrue(frame().contains("Loading from the server"));

        client.method_1507(new UserMatchInfoScreen(null, 8));
        waitFor(() -> frame().contains("Timer Category: High%"));
        client.field_1755.method_25402(213, 196, 0);
        waitFor(() -> client.field_1755 instanceof NoticeMessageScreen);
        assertTrue(frame().contains("Failed to download the replay"));
    }
}
