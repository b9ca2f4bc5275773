/*
 * Draws a player's head by binding the skin texture for that UUID and blitting two 8x8 regions of
 * the 64x64 image, scaled into the w by h box at x, y.
 */
package com.pelbebex.client.utils;

import java.util.UUID;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;

public class RenderUtils {

    public static void renderPlayerHead(UUID uuid, class_4587 matrices, int x, int y, int w, int h) {
        class_310.method_1551().method_1531().method_22813(TextureUtils.getPlayerSkin(uuid.toString()));
        class_332.method_25293(matrices, x, y, w, h, 8.0F, 8.0F, 8, 8, 64, 64);
        // This region at u 40 goes into the same rectangle after the face region, so it is painted
        // over it.
        class_332.method_25293(matrices, x, y, w, h, 40.0F, 8.0F, 8, 8, 64, 64);
    }
}
