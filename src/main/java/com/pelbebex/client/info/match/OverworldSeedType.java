/*
 * Seed type constants; DetailedMatchData returns UNKNOWN when its value is absent.
 */
package com.pelbebex.client.info.match;

public enum OverworldSeedType {
    UNKNOWN, VILLAGE, SHIPWRECK, DESERT_TEMPLE, RUINED_PORTAL, BURIED_TREASURE
}
