/*
 * Holds one static built by class_2746.method_11825 under the name piglin_path.
 */
package com.pelbebex.client.standardrng.pathing;

import net.minecraft.class_2746;

public class ZombiefiedPiglinAvoid {
    public static final class_2746 PIGLIN_PATH = class_2746.method_11825("piglin_path");
}
