/*
 * Shows a fixed replay-loading message and adds no widgets. Each frame it draws the background,
 * the inherited content, a loading indicator, and then the title text centered below it.
 */
package com.pelbebex.client.gui.screen.match.replay;

import com.pelbebex.client.gui.screen.RankedScreen;

import net.minecraft.class_2588;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class ReplayLoadingScreen extends RankedScreen {

    public ReplayLoadingScreen(class_437 parent) {
        super(parent, new class_2588("projectelo.text.loading_replay"));
    }

    /**
     * The empty body means the parent's setup is not called, so no buttons are added.
     */
    @Override
    protected void method_25426() {
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        renderLoadingText(matrices, field_22789 / 2, field_22790 / 2 - 10);
        drawCenteredTextWithShadow(matrices, field_22793, field_22785, field_22789 / 2, field_22790 / 2, 0xFFFFFF);
    }
}
