// Stand-in for Minecraft 1.16.1's GeneratorOptions.
package net.minecraft;

public class class_5285 {
    private final long seed;

    public class_5285(long seed, boolean generateStructures, boolean bonusChest) {
        // Only the seed is kept; the other two flags are dropped.
        this.seed = seed;
    }

    public long method_28028() {
        return seed;
    }
}
