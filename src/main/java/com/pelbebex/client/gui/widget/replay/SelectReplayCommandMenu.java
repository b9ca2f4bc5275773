/*
 * A menu entry for one player that shows the player's nickname and head. Choosing it makes that
 * player the focused tracker of the active replay processor, if there is one. method_16893 always
 * returns true.
 */
package com.pelbebex.client.gui.widget.replay;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.info.player.BasePlayer;
import com.pelbebex.client.utils.RenderUtils;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_4587;
import net.minecraft.class_531;
import net.minecraft.class_537;

public class SelectReplayCommandMenu implements class_537 {

    private final BasePlayer player;

    public SelectReplayCommandMenu(BasePlayer player) {
        this.player = player;
    }

    @Override
    public void method_2783(class_531 menu) {
        // Does nothing when no replay processor is set.
        PelbeBexClient.getReplayProcessor().ifPresent(processor -> processor.setFocusedTracker(player.getUUID()));
    }

    @Override
    public class_2561 method_16892() {
        return new class_2585(player.getNickname());
    }

    @Override
    public void method_2784(class_4587 matrixStack, float brightness, int alpha) {
        // Scales the 0..255 alpha to 0..1 before the head is drawn, so 128 gives about 0.5.
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, alpha / 255.0F);
        RenderUtils.renderPlayerHead(player.getUUID(), matrixStack, 2, 2, 12, 12);
    }

    @Override
    public boolean method_16893() {
        return true;
    }
}
