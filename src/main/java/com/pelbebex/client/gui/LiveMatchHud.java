/*
 * Identifier of the structure icons texture in the pelbebex namespace.
 */
package com.pelbebex.client.gui;

import net.minecraft.class_2960;

public class LiveMatchHud {
    public static final class_2960 STRUCTURE_ICONS = new class_2960("pelbebex", "textures/gui/structure_icons.png");
}
