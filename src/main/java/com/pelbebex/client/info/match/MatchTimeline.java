/*
 * An immutable timeline entry holding the owner's UUID, a type string and a time.
 * MatchTimelineScreen matches the UUID against players and uses the type as a fallback label key.
 */
package com.pelbebex.client.info.match;

import java.util.UUID;

public class MatchTimeline {

    private final UUID uuid;
    private final String type;
    private final long time;

    public MatchTimeline(UUID uuid, String type, long time) {
        this.uuid = uuid;
        this.type = type;
        this.time = time;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public long getTime() {
        return time;
    }
}
