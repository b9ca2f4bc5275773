package com.pelbebex.client.anticheat.replay.tracking.util;

import net.minecraft.class_1132;
import net.minecraft.class_1937;
import net.minecraft.class_2874;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * Three dimensions, each tied to a world key that toWorld resolves on a server; their ordinals are
 * stored in replay data. fromDimension compares each server world's method_8597 result by
 * identity, returning OVERWORLD when nothing matches or method_1576 gives no server.
 */
public enum WorldTypes {
    OVERWORLD(class_1937.field_25179),
    NETHER(class_1937.field_25180),
    THE_END(class_1937.field_25181);

    private final class_5321<class_1937> worldKey;

    WorldTypes(class_5321<class_1937> worldKey) {
        this.worldKey = worldKey;
    }

    public static WorldTypes fromDimension(class_2874 dimensionType) {
        class_1132 server = class_310.method_1551().method_1576();
        if (server != null) {
            for (WorldTypes type : values())
                if (type.toWorld(server).method_8597() == dimensionType) return type;
        }
        return OVERWORLD;
    }

    public class_3218 toWorld(MinecraftServer server) {
        return server.method_3847(worldKey);
    }
}
