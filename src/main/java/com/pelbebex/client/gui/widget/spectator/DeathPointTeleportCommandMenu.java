/*
 * Menu entry that teleports players to one recorded death point of the local match. It holds the
 * world type, position and display number it was built with. On selection it moves each player on
 * the integrated server to that point, in the world that the type resolves to.
 */
package com.pelbebex.client.gui.widget.spectator;

import com.pelbebex.client.anticheat.replay.tracking.util.WorldTypes;
import com.pelbebex.client.gui.screen.RankedMainScreen;

import net.minecraft.class_1132;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_531;
import net.minecraft.class_537;

public class DeathPointTeleportCommandMenu implements class_537 {

    private final WorldTypes worldType;
    private final class_243 pos;
    /**
     * Number shown in the label, counted from 1 by RootSplitTeleportCommandGroup.
     */
    private final int index;

    public DeathPointTeleportCommandMenu(WorldTypes worldType, class_243 pos, int index) {
        this.worldType = worldType;
        this.pos = pos;
        this.index = index;
    }

    @Override
    public void method_2783(class_531 menu) {
        class_1132 server = class_310.method_1551().method_1576();
        // When method_1576 returns null, no teleport happens and no other feedback is given.
        if (server != null) {
            // Teleport slightly above the death point, keeping each player's rotation
            for (class_3222 serverPlayer : server.method_3760().method_14571())
                serverPlayer.method_14251(worldType.toWorld(server), pos.method_10216(), pos.method_10214() + 5, pos.method_10215(), serverPlayer.field_6031, serverPlayer.field_5965);
        }
    }

    @Override
    public class_2561 method_16892() {
        return new class_2588("projectelo.player.teleport.death_point", index);
    }

    @Override
    public void method_2784(class_4587 matrixStack, float brightness, int alpha) {
        class_310.method_1551().method_1531().method_22813(RankedMainScreen.ELO_GUI_TEXTURE);
        // The icon is the 16 by 16 region at (16, 16) of the 64 by 64 GUI texture, drawn shrunk to
        // 12 by 12.
        class_332.method_25293(matrixStack, 2, 2, 12, 12, 16.0F, 16.0F, 16, 16, 64, 64);
    }

    @Override
    public boolean method_16893() {
        // Always enabled, because an entry of this type is only created for a death point that was
        // recorded.
        return true;
    }
}
