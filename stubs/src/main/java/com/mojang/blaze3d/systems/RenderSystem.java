// Stand-in for Minecraft 1.16.1's RenderSystem.
package com.mojang.blaze3d.systems;

/**
 * All four methods are empty, unlike Minecraft's RenderSystem, which changes GL state.
 */
public class RenderSystem {
    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void scalef(float x, float y, float z) {
    }

    public static void color4f(float red, float green, float blue, float alpha) {
    }
}
