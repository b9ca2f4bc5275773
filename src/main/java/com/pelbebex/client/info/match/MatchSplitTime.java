/*
 * Pairs a split with a time and orders pairs by split first, then by time ascending.
 */
package com.pelbebex.client.info.match;

public class MatchSplitTime implements Comparable<MatchSplitTime> {

    private final MatchSplit split;
    private final long time;

    public MatchSplitTime(MatchSplit split, long time) {
        this.split = split;
        this.time = time;
    }

    public MatchSplit getSplit() {
        return split;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int compareTo(MatchSplitTime o) {
        int compare = split.compareTo(o.split);
        // Time only breaks ties, so two entries for the same split order by time, with 1200 before
        // 1500.
        return compare != 0 ? compare : Long.compare(time, o.time);
    }
}
