// Stand-in for SpeedRunIGT's InGameTimerUtils.
package com.redlimerl.speedrunigt.timer;

public class InGameTimerUtils {
    public static String timeToStringFormat(long ms) {
        long hours = ms / 3_600_000, minutes = ms / 60_000 % 60, seconds = ms / 1000 % 60, millis = ms % 1000;
        if (hours > 0) return String.format("%d:%02d:%02d.%03d", hours, minutes, seconds, millis);
        return String.format("%d:%02d.%03d", minutes, seconds, millis);
    }
}
