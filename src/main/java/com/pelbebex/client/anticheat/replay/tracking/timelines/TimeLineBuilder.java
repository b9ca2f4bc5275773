/*
 * Creates one PositionITimeLine from the implementation's own state.
 */
package com.pelbebex.client.anticheat.replay.tracking.timelines;

import com.pelbebex.client.anticheat.replay.tracking.timelines.types.PositionITimeLine;

public interface TimeLineBuilder {
    PositionITimeLine<?> build();
}
