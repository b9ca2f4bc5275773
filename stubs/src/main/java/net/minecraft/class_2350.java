// Stand-in for Minecraft 1.16.1's Direction.
package net.minecraft;

public enum class_2350 {
    /**
     * Only the four horizontal directions, while Minecraft also has down and up.
     */
    SOUTH, WEST, NORTH, EAST;

    public static class_2350 method_10139(int id) {
        return values()[Math.abs(id % 4)];
    }

    public int method_10161() {
        return ordinal();
    }
}
