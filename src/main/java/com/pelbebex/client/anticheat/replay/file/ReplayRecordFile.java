/*
 * Parses a replay byte stream into players and one OpponentPlayerTracker per player, kept in file
 * order by a LinkedHashMap. For each player the stream holds a UUID as two longs, a nickname,
 * match timeline entries, position timelines by tick, and state entries written into the tracker's
 * ReplayPlayerTracker. Each group starts with an int count, and a truncated stream fails with an
 * IOException.
 */
package com.pelbebex.client.anticheat.replay.file;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.ReplayProcessor;
import com.pelbebex.client.anticheat.replay.render.ReplayPlayerState;
import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.timelines.TimeLineType;
import com.pelbebex.client.anticheat.replay.tracking.timelines.types.PositionITimeLine;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.info.match.MatchTimeline;
import com.pelbebex.client.info.player.BasePlayer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ReplayRecordFile {

    private final List<BasePlayer> players = Lists.newArrayList();
    private final Map<UUID, OpponentPlayerTracker> trackers = Maps.newLinkedHashMap();

    public ReplayRecordFile(byte[] bytes) throws IOException {
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        DataInputStream input = new DataInputStream(stream);
        for (int playerCount = input.readInt(); playerCount > 0; playerCount--) {
            UUID uuid = new UUID(input.readLong(), input.readLong());
            // BasePlayer is built through Gson from a JSON object holding only uuid and nickname.
            JsonObject player = new JsonObject();
            player.addProperty("uuid", uuid.toString());
            player.addProperty("nickname", input.readUTF());
            players.add(PelbeBexClient.GSON.fromJson(player, BasePlayer.class));
            List<MatchTimeline> playerMatchTimelines = Lists.newArrayList();
            for (int count = input.readInt(); count > 0; count--)
                playerMatchTimelines.add(new MatchTimeline(uuid, input.readUTF(), input.readLong()));
            Map<Integer, List<PositionITimeLine<?>>> playerTimeLines = Maps.newHashMap();
            for (int count = input.readInt(); count > 0; count--) {
                int tick = input.readInt();
                // The byte indexes TimeLineType.values(), so the constants must keep their order.
                TimeLineType type = TimeLineType.values()[input.readByte()];
                // The factory reads straight from the shared array: start is the offset the stream
                // has reached, and the wrapped buffer begins there. Afterwards, buffer.position()
                // minus start is the number of bytes consumed, and the stream skips them. For
                // example, start 100 with a 9-byte record gives position 109 and a skip of 9.
                int start = bytes.length - stream.available();
                ByteBuffer buffer = ByteBuffer.wrap(bytes, start, bytes.length - start);
                playerTimeLines.computeIfAbsent(tick, t -> Lists.newArrayList()).add(type.getFactory().getFromBytes(buffer));
                input.skipBytes(buffer.position() - start);
            }
            // The entity id given to each tracker is the player's index in the file, 0 for the
            // first.
            OpponentPlayerTracker tracker = new OpponentPlayerTracker(players.get(players.size() - 1), playerTimeLines, playerMatchTimelines, players.size() - 1);
            for (int count = input.readInt(); count > 0; count--) {
                ReplayPlayerState state = tracker.getReplayPlayerTracker().getState(input.readInt());
                state.world = WorldTypes.values()[input.readByte()];
                state.x = input.readDouble();
                state.y = input.readDouble();
                state.z = input.readDouble();
                state.yaw = input.readFloat();
                state.pitch = input.readFloat();
            }
            trackers.put(uuid, tracker);
        }
    }

    public ReplayProcessor getProcessor() {
        return new ReplayProcessor(players, trackers);
    }
}
