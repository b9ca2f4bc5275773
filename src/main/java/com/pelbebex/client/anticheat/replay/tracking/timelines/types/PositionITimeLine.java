/*
 * Base for timelines tied to one world and one block position packed into a long, which
 * getBlockPos decodes with class_2338.method_10092. Subclasses supply the identifier and the
 * effect of runTimeLine.
 */
package com.pelbebex.client.anticheat.replay.tracking.timelines.types;

import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.timelines.TimeLineType;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;

import java.nio.ByteBuffer;

import net.minecraft.class_2338;
import net.minecraft.server.MinecraftServer;

public abstract class PositionITimeLine<I> {

    private final TimeLineType type;
    private final WorldTypes world;
    private final long position;

    protected PositionITimeLine(TimeLineType type, WorldTypes world, long position) {
        this.type = type;
        this.world = world;
        this.position = position;
    }

    public TimeLineType getType() {
        return type;
    }

    public WorldTypes getWorld() {
        return world;
    }

    public class_2338 getBlockPos() {
        return class_2338.method_10092(position);
    }

    public abstract I getIdentifier();

    public abstract void runTimeLine(OpponentPlayerTracker tracker, MinecraftServer server, boolean silence);

    /**
     * Writes 9 bytes: the world ordinal, then the position. ReplayManager copies the whole backing
     * array, so the buffer's final position does not matter there.
     */
    public ByteBuffer toBytes() {
        return ByteBuffer.allocate(Byte.BYTES + Long.BYTES).put((byte) world.ordinal()).putLong(position);
    }
}
