/*
 * Match lifecycle states; only READY and RUNNING count as playing.
 */
package com.pelbebex.client.info.match.online;

public enum MatchStatus {
    IDLE, COUNTING, GENERATE, READY, RUNNING, DONE;

    public boolean isPlaying() {
        return this == READY || this == RUNNING;
    }
}
