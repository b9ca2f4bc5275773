package com.pelbebex.client.anticheat.replay.tracking.util.identifier;

import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;

import java.util.Objects;

import net.minecraft.class_2338;

/**
 * Key pairing a world with a block position, used for blockStateCache. equals compares the world
 * by identity, which is exact for enum constants, and the position by equals. hashCode hashes the
 * same two fields, so equal keys hash alike.
 */
public class WorldPosIIdentifier {

    private final WorldTypes world;
    private final class_2338 blockPos;

    public WorldPosIIdentifier(WorldTypes world, class_2338 blockPos) {
        this.world = world;
        this.blockPos = blockPos;
    }

    public WorldTypes getWorld() {
        return world;
    }

    public class_2338 getBlockPos() {
        return blockPos;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorldPosIIdentifier)) return false;
        WorldPosIIdentifier that = (WorldPosIIdentifier) o;
        return world == that.world && blockPos.equals(that.blockPos);
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, blockPos);
    }
}
