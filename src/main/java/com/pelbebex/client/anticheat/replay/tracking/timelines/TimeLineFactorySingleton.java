/*
 * One instance per TimeLineType. getFromBytes must start at the buffer's position and leave it
 * just after the record, since ReplayRecordFile skips exactly the bytes consumed.
 */
package com.pelbebex.client.anticheat.replay.tracking.timelines;

import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.timelines.types.PositionITimeLine;

import java.nio.ByteBuffer;

import net.minecraft.server.MinecraftServer;

public interface TimeLineFactorySingleton<I> {
    TimeLineType[] getInvertedTypes();

    TimeLineBuilder getBuilder();

    PositionITimeLine<I> getFromBytes(ByteBuffer buffer);

    void defaultExecute(OpponentPlayerTracker tracker, MinecraftServer server, I identifier);
}
