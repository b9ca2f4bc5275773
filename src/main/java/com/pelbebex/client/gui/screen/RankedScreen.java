/*
 * Base screen for the mod's menus: closing returns to the parent, the default init adds a centred
 * Done button, and rendering draws the inherited widgets and then a one-frame tooltip.
 * renderWithTitle also draws the background and a centred title.
 */
package com.pelbebex.client.gui.screen;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5244;

public class RankedScreen extends class_437 {

    private static final String[] LOADING_TEXTS = {"O o o", "o O o", "o o O"};

    protected final class_437 parent;
    private class_2561 tooltip;

    public RankedScreen(class_437 parent, class_2561 title) {
        super(title);
        this.parent = parent;
    }

    @Override
    public void method_25419() {
        if (field_22787 != null) field_22787.method_1507(parent);
    }

    @Override
    protected void method_25426() {
        addDoneButton();
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        renderButtons(matrices, mouseX, mouseY, delta);
    }

    protected void renderWithTitle(class_4587 matrices, int mouseX, int mouseY, float delta, int titleY) {
        method_25420(matrices);
        renderButtons(matrices, mouseX, mouseY, delta);
        drawCenteredTextWithShadow(matrices, field_22793, field_22785, field_22789 / 2, titleY, 0xFFFFFF);
    }

    /**
     * The tooltip is cleared after drawing, so a caller must call setTooltip on every frame it
     * should appear.
     */
    private void renderButtons(class_4587 matrices, int mouseX, int mouseY, float delta) {
        super.method_25394(matrices, mouseX, mouseY, delta);
        if (tooltip != null) {
            field_22793.method_30883(matrices, tooltip, mouseX + 12, mouseY - 12, 0xFFFFFF);
            tooltip = null;
        }
    }

    protected class_4185 addDoneButton() {
        return addCloseButton(field_22790 - 30, class_5244.field_24335);
    }

    /**
     * The button is 200 wide and centred by starting 100 left of the middle.
     */
    protected class_4185 addCloseButton(int y, class_2561 text) {
        return method_25411(new class_4185(field_22789 / 2 - 100, y, 200, 20, text, button -> method_25419()));
    }

    protected void renderLoadingText(class_4587 matrices, int x, int y) {
        // The frame changes every 300 ms and cycles through three: at 1000 ms, 1000 / 300 is 3,
        // and 3 % 3 picks the first.
        method_25300(matrices, field_22793, LOADING_TEXTS[(int) (System.currentTimeMillis() / 300 % 3)], x, y, 0x808080);
    }

    public void setTooltip(class_2561 text) {
        this.tooltip = text;
    }

    public void drawCenteredTextWithShadow(class_4587 matrices, class_327 renderer, class_2561 text, int x, int y, int color) {
        // Centres by subtracting half the text width as a float, so odd widths keep half-pixel
        // precision.
        renderer.method_30883(matrices, text, x - renderer.method_27525(text) / 2F, y, color);
    }
}
