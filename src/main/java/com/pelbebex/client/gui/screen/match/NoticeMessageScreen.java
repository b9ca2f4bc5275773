/*
 * Shows one message, whose key becomes the screen title. The title is drawn at field_22790 / 2 -
 * 10, with a single close button 10 below the middle.
 */
package com.pelbebex.client.gui.screen.match;

import com.pelbebex.client.gui.screen.RankedScreen;

import net.minecraft.class_2588;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5244;

public class NoticeMessageScreen extends RankedScreen {

    public NoticeMessageScreen(class_437 parent, String key) {
        super(parent, new class_2588(key));
    }

    @Override
    protected void method_25426() {
        addCloseButton(field_22790 / 2 + 10, class_5244.field_24335);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        renderWithTitle(matrices, mouseX, mouseY, delta, field_22790 / 2 - 10);
    }
}
