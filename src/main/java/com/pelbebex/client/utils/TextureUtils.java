/*
 * Turns a UUID string into the skin texture identifier class_1068 returns; a malformed string
 * makes UUID.fromString throw IllegalArgumentException.
 */
package com.pelbebex.client.utils;

import java.util.UUID;

import net.minecraft.class_1068;
import net.minecraft.class_2960;

public class TextureUtils {

    public static class_2960 getPlayerSkin(String uuid) {
        return class_1068.method_4648(UUID.fromString(uuid));
    }
}
