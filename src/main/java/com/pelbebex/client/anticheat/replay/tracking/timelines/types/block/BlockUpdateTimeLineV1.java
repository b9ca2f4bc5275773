/*
 * Stores one recorded block change at a world position as a timeline entry: a raw int block id
 * plus one event byte whose low bit picks the EventType and whose remaining value is a per-block
 * state value. The builder collects the fields, and the factory rebuilds an entry from bytes,
 * while toBytes appends the int id and event byte after the superclass bytes. runTimeLine decodes
 * a class_2680 through getUpdateType and UpdateEvent, hands it to the tracker, and plays effects
 * only when the tracker reports a change and output is not silenced. UpdateEvent holds the
 * per-block rules for packing a state into the state value and unpacking it again.
 */
package com.pelbebex.client.anticheat.replay.tracking.timelines.types.block;

import com.pelbebex.client.anticheat.replay.ReplayEntityTracker;
import com.pelbebex.client.anticheat.replay.render.ReplayPlayerEntity;
import com.pelbebex.client.anticheat.replay.tracking.OpponentPlayerTracker;
import com.pelbebex.client.anticheat.replay.tracking.timelines.TimeLineBuilder;
import com.pelbebex.client.anticheat.replay.tracking.timelines.TimeLineFactorySingleton;
import com.pelbebex.client.anticheat.replay.tracking.timelines.TimeLineType;
import com.pelbebex.client.anticheat.replay.tracking.timelines.types.PositionITimeLine;
import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.anticheat.replay.tracking.util.identifier.WorldPosIIdentifier;

import java.nio.ByteBuffer;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1309;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2333;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2404;
import net.minecraft.class_2498;
import net.minecraft.class_2620;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3612;
import net.minecraft.class_4770;
import net.minecraft.class_4969;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

@Deprecated
public class BlockUpdateTimeLineV1 extends PositionITimeLine<WorldPosIIdentifier> {

    /**
     * The raw id is kept so that toBytes writes back exactly the int that was read, instead of
     * converting the class_2680 back to an id.
     */
    private final int rawBlock;
    private final class_2680 block;
    private final EventType eventType;
    private final byte stateValue;
    private final byte dataValue;

    /**
     * The event byte is split here: for example 27 gives 27 % 2 = 1, which is UPDATE, and 27 / 2 =
     * 13 as the state value. A negative byte gives a remainder of -1 and an invalid index, so
     * stored bytes must be non-negative.
     */
    protected BlockUpdateTimeLineV1(WorldTypes world, long position, int block, byte eventData) {
        super(TimeLineType.BLOCK_UPDATE_V1, world, position);
        this.rawBlock = block;
        this.block = class_2248.method_9531(block);
        this.eventType = EventType.values()[eventData % 2];
        this.stateValue = (byte) (eventData / 2);
        this.dataValue = eventData;
    }

    public class_2680 getBlock() {
        return block;
    }

    @Override
    public WorldPosIIdentifier getIdentifier() {
        return new WorldPosIIdentifier(this.getWorld(), this.getBlockPos());
    }

    @Override
    public void runTimeLine(OpponentPlayerTracker tracker, MinecraftServer server, boolean silence) {
        class_3218 world = this.getWorld().toWorld(server);
        // Both position and entity are null here, so shouldUpdate in getUpdateType is true, and
        // doors and obsidian UPDATE events always match. The setter receives this entry's own
        // block, so DOOR_UPDATE keeps that block's type; when no UpdateEvent matches, the block is
        // used unchanged.
        class_2680 blockState = Optional.ofNullable(getUpdateType(getEventType(), getBlock(), null, null))
                .map(updateEvent -> updateEvent.setter.update(getStateValue(), getBlock()))
                .orElse(getBlock());
        // Effects follow only when updateBlockState returns true.
        if (tracker.updateBlockState(server, this.getIdentifier(), blockState)) {
            ReplayEntityTracker<ReplayPlayerEntity> playerTracker = tracker.getReplayPlayerTracker().getEntityTracker();
            if (!silence && playerTracker.isVisible()) {
                if (this.getEventType() == EventType.PLACE) {
                    // PLACE events call method_6104 on the replay player with its own method_6058
                    // result, then play the state's sound group at the position with two float
                    // arguments derived from that group.
                    playerTracker.getTarget().method_6104(playerTracker.getTarget().method_6058());
                    class_2498 blockSoundGroup = blockState.method_26231();
                    world.method_8396(null, this.getBlockPos(), blockSoundGroup.method_10598(), class_3419.field_15245, (blockSoundGroup.method_10597() + 1.0F) / 2.0F, blockSoundGroup.method_10599() * 0.8F);
                }
                // Each player in this world is sent a class_2620 packet built from that player's
                // own id, the position and -1.
                for (class_3222 serverPlayerEntity : world.method_18456()) {
                    serverPlayerEntity.field_13987.method_14364(new class_2620(serverPlayerEntity.method_5628(), this.getBlockPos(), -1));
                }
            }
        }
    }

    @Override
    public ByteBuffer toBytes() {
        // rewind is required because put(ByteBuffer) copies only the remaining bytes. A buffer
        // left at its write end would copy nothing. The returned buffer is also left at its end,
        // so callers must rewind it in the same way.
        ByteBuffer superBuffer = (ByteBuffer) super.toBytes().rewind();
        return ByteBuffer.allocate(superBuffer.remaining() + Integer.BYTES + Byte.BYTES)
                .put(superBuffer)
                .putInt(this.rawBlock)
                .put(this.getDataValue());
    }

    public EventType getEventType() {
        return eventType;
    }

    public byte getStateValue() {
        return stateValue;
    }

    public byte getDataValue() {
        return dataValue;
    }

    @Deprecated
    public static class BlockUpdateTimeLineFactory implements TimeLineFactorySingleton<WorldPosIIdentifier> {

        public static final BlockUpdateTimeLineFactory INSTANCE = new BlockUpdateTimeLineFactory();

        @Override
        public TimeLineType[] getInvertedTypes() {
            return new TimeLineType[] {
                    TimeLineType.BLOCK_BREAK,
                    TimeLineType.BLOCK_UPDATE_V1,
                    TimeLineType.BLOCK_REMOVE,
            };
        }

        @Override
        public BlockUpdateTimeLineBuilder getBuilder() {
            return new BlockUpdateTimeLineBuilder();
        }

        @Override
        public BlockUpdateTimeLineV1 getFromBytes(ByteBuffer buffer) {
            // Java evaluates arguments left to right, so the bytes are read in this order: world
            // ordinal byte, long position, int block id, event byte.
            return new BlockUpdateTimeLineV1(WorldTypes.values()[buffer.get()], buffer.getLong(), buffer.getInt(), buffer.get());
        }

        @Override
        public void defaultExecute(OpponentPlayerTracker tracker, MinecraftServer server, WorldPosIIdentifier identifier) {
            // Restores the cached block state, if one exists
            if (tracker.blockStateCache.containsKey(identifier)) {
                // Runs only when the cache holds the identifier, and uses the four-argument
                // overload with false.
                tracker.updateBlockState(server, identifier, tracker.blockStateCache.get(identifier), false);
            }
        }
    }

    @Deprecated
    public static class BlockUpdateTimeLineBuilder implements TimeLineBuilder {

        /**
         * Any setter that is not called leaves its Java default: a null world, or zero for the
         * position, block id and event byte.
         */
        private WorldTypes world;
        private long position;
        private int block;
        private byte dataValue;

        public BlockUpdateTimeLineBuilder setWorld(WorldTypes world) {
            this.world = world;
            return this;
        }

        public BlockUpdateTimeLineBuilder setPosition(class_2338 position) {
            this.position = position.method_10063();
            return this;
        }

        public BlockUpdateTimeLineBuilder setBlock(class_2680 block) {
            // Converts the state to an int id, the opposite direction of method_9531 in the
            // constructor.
            this.block = class_2248.method_9507(block);
            return this;
        }

        /**
         * The byte must already combine the event type and the state value, as UpdateEvent.getByte
         * produces.
         */
        public BlockUpdateTimeLineBuilder setDataValue(byte dataValue) {
            this.dataValue = dataValue;
            return this;
        }

        @Override
        public BlockUpdateTimeLineV1 build() {
            return new BlockUpdateTimeLineV1(
                    this.world,
                    this.position,
                    this.block,
                    this.dataValue
            );
        }
    }

    @Deprecated
    public enum EventType {PLACE, UPDATE}

    /**
     * The checks run in order and the first match wins; null means the block has no special
     * handling. The first five checks match only UPDATE events. Beds match either event type, and
     * doors match only when shouldUpdate holds.
     */
    @Deprecated
    public static UpdateEvent getUpdateType(EventType eventType, class_2680 state, @Nullable class_2338 blockPos, @Nullable class_1309 entity) {
        // True when both entity and position are null, or when both are given and the entity's
        // method_24515 position passes method_19771 with 32. If only one of them is null, it is
        // false.
        Supplier<Boolean> shouldUpdate = () -> (entity == null && blockPos == null) || (entity != null && blockPos != null && entity.method_24515().method_19771(blockPos, 32));
        if (state.method_26204() == class_2246.field_10124 && eventType == EventType.UPDATE) return UpdateEvent.AIR;
        if (state.method_26204() instanceof class_4770 && eventType == EventType.UPDATE) return UpdateEvent.FIRE;
        if (state.method_26204() == class_2246.field_10027 && eventType == EventType.UPDATE) return UpdateEvent.END_PORTAL;
        if (state.method_26204() == class_2246.field_10398 && eventType == EventType.UPDATE) return UpdateEvent.END_PORTAL_FRAME;
        if (state.method_26204() == class_2246.field_23152 && eventType == EventType.UPDATE) return UpdateEvent.RESPAWN_ANCHOR_UPDATE;
        if (state.method_26204() instanceof class_2244) return UpdateEvent.BED_UPDATE;
        if (state.method_26204() instanceof class_2323 && shouldUpdate.get()) return UpdateEvent.DOOR_UPDATE;
        if (state.method_26204() instanceof class_2404 && eventType == EventType.PLACE) return UpdateEvent.FLUID;
        if (state.method_26204() == class_2246.field_10540 && eventType == EventType.PLACE) return UpdateEvent.OBSIDIAN;
        // Obsidian PLACE events always match, while UPDATE events also need shouldUpdate.
        if (state.method_26204() == class_2246.field_10540 && eventType == EventType.UPDATE && shouldUpdate.get()) return UpdateEvent.OBSIDIAN;
        return null;
    }

    @Deprecated
    public enum UpdateEvent {
        /**
         * Each constant pairs a getter, which packs a state into a byte, with a setter, which
         * rebuilds a state from that byte. FIRE stores 0 and keeps a field_22089 state; any other
         * state becomes the field_10036 default.
         */
        FIRE(state -> (byte) 0, (value, state) -> state.method_26204() == class_2246.field_22089 ? state : class_2246.field_10036.method_9564()),
        /**
         * Packs the field_9967 ordinal plus twice the field_11177 method_10161 value. For example,
         * ordinal 1 and direction 3 give 7, and decoding gives 7 % 2 = 1 and method_10139(7 / 2 =
         * 3). The setter always starts from the field_10120 default and ignores the state it is
         * passed.
         */
        BED_UPDATE(state -> (byte) (state.method_11654(class_2244.field_9967).ordinal() + 2 * state.method_11654(class_2244.field_11177).method_10161()), (value, state) -> class_2246.field_10120.method_9564().method_11657(class_2244.field_9967, class_2742.values()[value % 2]).method_11657(class_2244.field_11177, class_2350.method_10139(value / 2))),
        /**
         * Packs method_10161 of field_10938 + 4 * field_10941 ordinal + 8 * field_10946 ordinal +
         * 16 when field_10945 is set. Decoding 13, which is 8 + 4 + 1, gives not open,
         * field_12607, field_12586 and method_10139(1).
         */
        DOOR_UPDATE(state -> (byte) (state.method_11654(class_2323.field_10938).method_10161() + 4 * state.method_11654(class_2323.field_10941).ordinal() + 8 * state.method_11654(class_2323.field_10946).ordinal() + (state.method_11654(class_2323.field_10945) ? 16 : 0)),
                (value, state) -> { // value byte allows for all 4 directions, 2 halves, 2 hinges, and the 2 open states for a total of 32 values
                    int intValue = value.byteValue();
                    // A null state falls back to the field_10149 default, while runTimeLine passes
                    // the recorded block so its own type is kept.
                    class_2680 result = state == null ? class_2246.field_10149.method_9564() : state;
                    // leftmost bit (16) indicates if the door is open
                    result = result.method_11657(class_2323.field_10945, intValue >= 16);
                    if (intValue >= 16) {
                        intValue -= 16;
                    }
                    // next leftmost (8) indicates the lower half
                    result = result.method_11657(class_2323.field_10946, intValue >= 8 ? class_2756.field_12607 : class_2756.field_12609);
                    if (intValue >= 8) {
                        intValue -= 8;
                    }
                    // next leftmost (4) indicates the right hinge
                    result = result.method_11657(class_2323.field_10941, intValue >= 4 ? class_2750.field_12586 : class_2750.field_12588);
                    if (intValue >= 4) {
                        intValue -= 4;
                    }
                    // the remaining bits indicate orientation
                    return result.method_11657(class_2323.field_10938, class_2350.method_10139(intValue));
                }),
        /**
         * Any non-zero value decodes to true.
         */
        END_PORTAL_FRAME(state -> (byte) (state.method_11654(class_2333.field_10958) ? 1 : 0), (value, state) -> class_2246.field_10398.method_9564().method_11657(class_2333.field_10958, value != 0)),
        END_PORTAL(state -> (byte) 0, (value, state) -> class_2246.field_10027.method_9564()),
        /**
         * The integer property is narrowed to a byte when packed and widened back with intValue
         * when rebuilt.
         */
        RESPAWN_ANCHOR_UPDATE(state -> state.method_11654(class_4969.field_23153).byteValue(), (value, state) -> class_2246.field_23152.method_9564().method_11657(class_4969.field_23153, value.intValue())),
        AIR(state -> (byte) 0, (value, state) -> class_2246.field_10124.method_9564()),
        OBSIDIAN(state -> (byte) 0, (value, state) -> class_2246.field_10540.method_9564()),
        /**
         * Packs 0 only for field_10382 and 1 otherwise. On decoding, 0 picks the field_15910 state
         * and any other value picks the field_15908 state.
         */
        FLUID(state -> (byte) (state.method_26204() != class_2246.field_10382 ? 1 : 0), (value, state) -> value == 0 ? class_3612.field_15910.method_15785().method_15759() : class_3612.field_15908.method_15785().method_15759());

        private final Function<class_2680, Byte> getter;
        private final StateUpdater setter; // pairs with getter to truncate/expand the byte

        UpdateEvent(Function<class_2680, Byte> getter, StateUpdater setter) {
            this.getter = getter;
            this.setter = setter;
        }

        /**
         * Produces the inverse of the constructor's split. For example, DOOR value 13 with UPDATE
         * (ordinal 1) gives 27. A getter value above 63 overflows the byte cast, while the largest
         * door value, 31, gives 63.
         */
        public byte getByte(EventType eventType, class_2680 blockState) {
            return (byte) (getter.apply(blockState) * 2 + eventType.ordinal());
        }

        private interface StateUpdater {
            class_2680 update(Byte value, class_2680 state);
        }
    }

}
