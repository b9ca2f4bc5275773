/*
 * Drives the player, advancement and spectator menu mixins of an online match through their hooks
 * directly, without running a real game loop. Each test gets a new client and integrated server, a
 * non-spectator local player, no online match or race, and an empty map of outgoing socket
 * packets. The match helper feeds a status, spawn flag and setup command to OnlineMatch.update and
 * returns the match this creates. Tests then tick a hand-built player, move it or change its world
 * and read back splits, death points, commands run and packets queued, removing each packet once
 * read so later checks see only new ones.
 */
package com.pelbebex.client.mixin;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.TestClient;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.info.match.MatchSplit;
import com.pelbebex.client.info.match.online.OnlineMatch;
import com.pelbebex.client.info.player.OnlinePlayer;
import com.pelbebex.client.info.race.WeeklyRace;
import com.pelbebex.client.mixin.player.MixinServerPlayerEntity;
import com.pelbebex.client.mixin.timeline.MixinPlayerAdvancementTracker;
import com.pelbebex.client.socket.SocketInstance;
import com.redlimerl.speedrunigt.timer.InGameTimer;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static com.pelbebex.client.TestClient.field;
import static com.pelbebex.client.TestClient.openSpectatorMenu;
import static org.junit.jupiter.api.Assertions.*;

class OnlineMatchMixinTest {

    /**
     * A test player on the mixin class whose server, game mode handler and stats are set by
     * reflection.
     */
    static class Player extends MixinServerPlayerEntity {
        final class_3442 stats = new class_3442();

        Player(MinecraftServer server, class_3218 world, double x, double y, double z) throws Exception {
            super(world, new class_2338(0, 0, 0), new GameProfile(null, null));
            // Position is set before the fields, so the player starts at the given coordinates.
            method_5808(x, y, z, 0, 0);
            set("field_13995", server);
            set("field_13974", new class_3225());
            set("field_13966", stats);
        }

        /**
         * Looks the field up on MixinServerPlayerEntity itself, so only fields declared on that
         * class can be set.
         */
        void set(String name, Object value) throws Exception {
            field(MixinServerPlayerEntity.class, name).set(this, value);
        }

        /**
         * Exposes method_5825, the call the void fall test goes through.
         */
        void voidFall() {
            method_5825();
        }

        /**
         * The three overrides below do nothing, so calls to them have no effect in these tests.
         */
        @Override
        public void method_5859(double destX, double destY, double destZ) {
        }

        @Override
        public void method_9203(class_2561 message, UUID senderUuid) {
        }

        @Override
        protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        }
    }

    private class_1132 server;
    private Map<String, Object[]> sent;

    @BeforeEach
    @SuppressWarnings("unchecked")
    void setUp() throws Exception {
        TestClient.create("token");
        TestClient.client.setServer(server = new class_1132());
        // A fresh non-spectator local player; setup commands need spectator false.
        PelbeBexClient.LOCAL_PLAYER = OnlinePlayer.of("{\"nickname\": \"Steve\", \"spectator\": false}");
        PelbeBexClient.resetOnlinePlay();
        PelbeBexClient.setCurrentRace(null);
        // The socket's outgoing packet map, keyed by packet name, is cleared so each test starts
        // empty.
        sent = (Map<String, Object[]>) field(SocketInstance.class, "sendPackets").get(SocketInstance.getInstance());
        sent.clear();
    }

    /**
     * The command is pasted in as raw JSON, so callers pass null or text already wrapped in
     * quotes.
     */
    private static OnlineMatch match(String status, int flag, String command) {
        OnlineMatch.update("{\"status\": \"" + status + "\", \"option\": {\"flag\": " + flag + ", \"command\": " + command + "}}");
        // get() throws if update created no match.
        return PelbeBexClient.getOnlineMatch().get();
    }

    private Player overworldPlayer() throws Exception {
        return new Player(server, server.method_30002(), 10.5, 64, 10.5);
    }

    @Test
    void spawnFlagsApplyOnlyWhileTheMatchIsPlayed() throws Exception {
        // In READY with flag 3 a spawning player gets an Unbreakable armor item in slot 2,
        // field_8639 in main slot 0, and health 1.
        match("READY", 3, null);
        Player player = overworldPlayer();
        player.onInit(server, server.method_30002(), null, null, null);
        assertTrue(player.field_7514.field_7548.get(2).method_7948().method_10577("Unbreakable"));
        assertEquals(class_1802.field_8639, player.field_7514.field_7547.get(0).method_7909());
        assertEquals(1F, player.method_6032());

        // Once the match is DONE the same spawn leaves armor slot 2 empty.
        match("DONE", 3, null);
        Player late = overworldPlayer();
        late.onInit(server, server.method_30002(), null, null, null);
        assertTrue(late.field_7514.field_7548.get(2).method_7960());
    }

    @Test
    void setupCommandsRunOnceAfterTwentyTicksWithCheatsForThatTickOnly() throws Exception {
        match("RUNNING", 0, "\"time set 0;weather clear\"");
        Player player = overworldPlayer();
        // At 19 for this stat no command runs; at 20 it still waits while the local player is a
        // spectator.
        player.stats.method_15023(class_3468.field_15419, class_3468.field_15417, 19);
        player.onPlayerTick(null);
        assertTrue(server.method_3734().executed.isEmpty());

        player.stats.method_15023(class_3468.field_15419, class_3468.field_15417, 20);
        PelbeBexClient.LOCAL_PLAYER = OnlinePlayer.of("{\"nickname\": \"Steve\", \"spectator\": true}");
        player.onPlayerTick(null);
        assertTrue(server.method_3734().executed.isEmpty());

        PelbeBexClient.LOCAL_PLAYER = OnlinePlayer.of("{\"nickname\": \"Steve\", \"spectator\": false}");
        // The command text is split on ';' and run in order: "time set 0", then "weather clear".
        player.onPlayerTick(null);
        assertEquals(Lists.newArrayList("time set 0", "weather clear"), server.method_3734().executed);
        // Cheats are on only for that tick; one server tick turns them off.
        assertTrue(server.method_3760().areCheatsAllowed());
        server.method_3748();
        assertFalse(server.method_3760().areCheatsAllowed());
        // Another player tick must not rerun them, so two commands stay recorded.
        player.onPlayerTick(null);
        assertEquals(2, server.method_3734().executed.size());
    }

    @Test
    void inventoryIsSentWhenChangedAtMostOnceEveryHundredTicks() throws Exception {
        match("RUNNING", 0, null);
        Player player = overworldPlayer();
        // The first tick sends nothing; after putting 16 ender pearls in slot 0 the next tick
        // sends "0=minecraft:ender_pearl*16".
        player.onPlayerTick(null);
        assertNull(sent.remove("p$inventory"));
        player.field_7514.field_7547.set(0, new class_1799(class_1802.field_8634, 16));
        player.onPlayerTick(null);
        assertArrayEquals(new Object[]{"0=minecraft:ender_pearl*16"}, sent.remove("p$inventory"));

        // Entry 0 of field_7544 shows up as slot 36 in the packet.
        player.field_7514.field_7544.set(0, new class_1799(class_1802.field_8833));
        // Ticks 1 to 99 after the last send stay silent; tick 100 sends both entries, comma
        // separated.
        for (int i = 0; i < 99; i++) player.onPlayerTick(null);
        assertNull(sent.remove("p$inventory"));
        player.onPlayerTick(null);
        assertArrayEquals(new Object[]{"0=minecraft:ender_pearl*16,36=minecraft:elytra*1"}, sent.remove("p$inventory"));
    }

    @Test
    void blindTravelIsRecordedOnceOnTheFirstOverworldTickAfterAPortal() throws Exception {
        OnlineMatch match = match("RUNNING", 0, null);
        // Starts in the nether at 8.5, 70, 8.5, changes to the overworld and lands at 100.5, 64,
        // 100.5 with two ender pearls and field_8894.
        Player player = new Player(server, WorldTypes.NETHER.toWorld(server), 8.5, 70, 8.5);
        player.onChangeDimension(server.method_30002(), null);
        player.field_6002 = server.method_30002();
        player.method_5808(100.5, 64, 100.5, 0, 0);
        player.field_7514.field_7547.set(0, new class_1799(class_1802.field_8634, 2));
        player.field_7514.field_7547.set(1, new class_1799(class_1802.field_8894));
        player.onPlayerTick(null);
        // The BLINDED split stores the landing x 100.5, while the packet carries the nether
        // position truncated to "8, 70, 8".
        assertEquals(100.5, match.getLocalData().getSplitPosMap().get(MatchSplit.BLINDED).method_15441().method_10216());
        assertArrayEquals(new Object[]{"projectelo.timeline.blind_travel", true, "8, 70, 8"}, sent.remove("p$timeline"));
        // A second tick must not send the timeline again.
        player.onPlayerTick(null);
        assertNull(sent.remove("p$timeline"));
    }

    @Test
    void positionsAndArmorFollowThePlayer() throws Exception {
        OnlineMatch match = match("READY", 0, null);
        Player player = overworldPlayer();
        // In READY the tick updates only the last overworld position, truncated from 10.5 to 10,
        // and sets no STARTED split.
        player.onPlayerTick(null);
        assertFalse(match.getLocalData().getSplitPosMap().containsKey(MatchSplit.STARTED));
        assertEquals(new class_2338(10, 64, 10), match.getLocalData().getLastOverworldPos());

        match("RUNNING", 0, null);
        // The first RUNNING tick fixes STARTED at x 10.5, so moving to 30.5 afterwards does not
        // change it.
        player.onPlayerTick(null);
        player.method_5808(30.5, 70, 30.5, 0, 0);
        // An item in armor slot 2 counts as equipped armor on the next tick.
        player.field_7514.field_7548.set(2, new class_1799(class_1802.field_8523));
        player.onPlayerTick(null);
        assertEquals(10.5, match.getLocalData().getSplitPosMap().get(MatchSplit.STARTED).method_15441().method_10216());
        assertTrue(match.getLocalData().hasEquipArmor());
        player.method_5808(40.5, 70, 40.5, 0, 0);
        // Leaving the overworld from 40.5, 70, 40.5 saves (40, 70, 40) as the last overworld
        // position.
        player.onChangeDimension(WorldTypes.NETHER.toWorld(server), null);
        assertEquals(new class_2338(40, 70, 40), match.getLocalData().getLastOverworldPos());
    }

    @Test
    void deathIsRecordedWithTheSpawnPointRuleOnlyWhilePlaying() throws Exception {
        OnlineMatch match = match("RUNNING", 0, null);
        Player player = overworldPlayer();
        // Spawn point set to the overworld key field_25179 at (40, 64, 40).
        player.set("field_23191", class_1937.field_25179);
        player.set("field_23192", new class_2338(40, 64, 40));
        // Dying at 10.5, 64, 10.5 sends death_spawnpoint with false and "10, 64, 10".
        player.injectOnDeath(null, null);
        assertArrayEquals(new Object[]{"projectelo.timeline.death_spawnpoint", false, "10, 64, 10"}, sent.remove("p$timeline"));
        player.method_5808(100.5, 64, 100.5, 0, 0);
        // Dying at 100.5 in the overworld and again at 10.5 in the nether both send plain death;
        // the third death point is tagged NETHER.
        player.injectOnDeath(null, null);
        assertEquals("projectelo.timeline.death", sent.remove("p$timeline")[0]);
        player.field_6002 = WorldTypes.NETHER.toWorld(server);
        player.method_5808(10.5, 64, 10.5, 0, 0);
        player.injectOnDeath(null, null);
        assertEquals("projectelo.timeline.death", sent.remove("p$timeline")[0]);
        assertEquals(WorldTypes.NETHER, match.getLocalData().getDeathPoints().get(2).method_15442());

        // Once DONE, a death sends nothing and adds no point, leaving three.
        match("DONE", 0, null);
        player.injectOnDeath(null, null);
        assertNull(sent.remove("p$timeline"));
        assertEquals(3, match.getLocalData().getDeathPoints().size());
    }

    @Test
    void advancementsRecordSplitsAndRaceTimelines() throws Exception {
        OnlineMatch match = match("RUNNING", 0, null);
        // The stored overworld position differs from the owner's nether spot, so the two splits
        // below can show which one each advancement uses.
        match.getLocalData().setLastOverworldPos(new class_2338(100, 64, 100));
        class_3222 owner = new class_3222(server, WorldTypes.NETHER.toWorld(server), new GameProfile(null, null), new class_3225());
        owner.method_5808(12.5, 70, 12.5, 0, 0);
        MixinPlayerAdvancementTracker tracker = new MixinPlayerAdvancementTracker();
        // The tracker's owner field is set by reflection to the player in the nether at 12.5, 70,
        // 12.5.
        field(MixinPlayerAdvancementTracker.class, "field_13391").set(tracker, owner);
        WeeklyRace race = new WeeklyRace(1, null, 0, Lists.newArrayList(), null);
        race.setRunning(true);
        PelbeBexClient.setCurrentRace(race);
        // The timer is started, held 2 ms and completed before the advancements fire.
        InGameTimer.getInstance().start();
        Thread.sleep(2);
        InGameTimer.getInstance().complete();

        // A displayed advancement whose display flag is true stores the ENTER_NETHER split at the
        // last overworld x 100.0 and sends "100, 64, 100".
        tracker.onCompleteAdvancement(new class_161(new class_2960("story/enter_the_nether"), new class_185(true)), "entered", null);
        class_3545<WorldTypes, class_243> split = match.getLocalData().getSplitPosMap().get(MatchSplit.ENTER_NETHER);
        assertEquals(WorldTypes.NETHER, split.method_15442());
        assertEquals(100.0, split.method_15441().method_10216());
        assertArrayEquals(new Object[]{"story.enter_the_nether", true, "100, 64, 100"}, sent.remove("p$timeline"));
        // The race timeline saves the timer's in-game time at this point.
        assertEquals(InGameTimer.getInstance().getInGameTime(), race.getCurrentTimelines().get(0).getIgtTime());

        // With the flag false the packet uses the owner's own position "12, 70, 12" and the race
        // timeline count stays at 1.
        tracker.onCompleteAdvancement(new class_161(new class_2960("story/mine_stone"), new class_185(false)), "stone", null);
        assertArrayEquals(new Object[]{"story.mine_stone", false, "12, 70, 12"}, sent.remove("p$timeline"));
        assertEquals(1, race.getCurrentTimelines().size());

        // Without display data nothing is sent and no EYE_SPY split is stored.
        tracker.onCompleteAdvancement(new class_161(new class_2960("story/follow_ender_eye"), null), "in_stronghold", null);
        assertNull(sent.remove("p$timeline"));
        assertFalse(match.getLocalData().getSplitPosMap().containsKey(MatchSplit.EYE_SPY));
    }

    @Test
    void voidFallIsSkippedInSpectatorMode() throws Exception {
        Player player = overworldPlayer();
        // The first void fall leaves health at 16; after switching the game mode to field_9219, a
        // second fall must keep it at 16.
        player.voidFall();
        assertEquals(16F, player.method_6032());
        player.field_13974.method_14261(class_1934.field_9219);
        player.voidFall();
        assertEquals(16F, player.method_6032());
    }

    @Test
    void spectatorMenuTeleportsToSplitsAndDeathPoints() throws Exception {
        // With no online match the menu hook never opens a group, so the result is null.
        assertNull(openSpectatorMenu());

        OnlineMatch match = match("RUNNING", 0, null);
        match.getLocalData().getSplitPosMap().put(MatchSplit.ENTER_NETHER, new class_3545<>(WorldTypes.NETHER, new class_243(10, 70, 10)));
        match.getLocalData().getDeathPoints().add(new class_3545<>(WorldTypes.OVERWORLD, new class_243(1, 2, 3)));
        // One split and one death point give eight commands: entry 0 disabled, entry 1 the Nether
        // entry, entry 7 the first death point.
        List<class_537> commands = openSpectatorMenu().method_2780();
        assertEquals(8, commands.size());
        assertFalse(commands.get(0).method_16893());
        assertTrue(commands.get(1).method_16893());
        assertEquals("Teleport to Nether Entry", commands.get(1).method_16892().getString());
        assertEquals("Death Point #1", commands.get(7).method_16892().getString());

        class_3222 player = new class_3222(server, server.method_30002(), new GameProfile(null, null), new class_3225());
        // The cross-world teleport to the Nether entry takes effect only after a server tick,
        // landing at y 75, 5 above the stored 70.
        commands.get(1).method_2783(null);
        assertEquals(server.method_30002(), player.field_6002);
        server.method_3748();
        assertEquals(WorldTypes.NETHER.toWorld(server), player.field_6002);
        assertEquals(75.0, player.method_19538().method_10214());
        // Going to the death point at y 2 moves the player to the overworld right away, at y 7,
        // again 5 higher.
        commands.get(7).method_2783(null);
        assertEquals(server.method_30002(), player.field_6002);
        assertEquals(7.0, player.method_19538().method_10214());
    }
}
