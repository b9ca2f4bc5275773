/*
 * Ordinals are written as a byte and read back by index, so the order is fixed. Only
 * BLOCK_UPDATE_V1 has a factory; getFactory returns null for the others.
 */
package com.pelbebex.client.anticheat.replay.tracking.timelines;

import com.pelbebex.client.anticheat.replay.tracking.timelines.types.block.BlockUpdateTimeLineV1;

public enum TimeLineType {
    BLOCK_BREAK(null),
    BLOCK_UPDATE_V1(BlockUpdateTimeLineV1.BlockUpdateTimeLineFactory.INSTANCE),
    BLOCK_REMOVE(null);

    private final TimeLineFactorySingleton<?> factory;

    TimeLineType(TimeLineFactorySingleton<?> factory) {
        this.factory = factory;
    }

    public TimeLineFactorySingleton<?> getFactory() {
        return factory;
    }
}
