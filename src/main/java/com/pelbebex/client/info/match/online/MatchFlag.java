/*
 * Reads bit flags from an int, one bit per Type in ordinal order. ICARUS is bit 0 and HALF_HEART
 * is bit 1, so a flag of 2 enables only HALF_HEART.
 */
package com.pelbebex.client.info.match.online;

public class MatchFlag {

    public enum Type {
        ICARUS, HALF_HEART
    }

    private final int flag;

    public MatchFlag(int flag) {
        this.flag = flag;
    }

    public boolean isEnableFlag(Type type) {
        return (flag & (1 << type.ordinal())) != 0;
    }
}
