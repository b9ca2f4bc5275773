/*
 * Screen announcing a new mod version: it centres the translated version line, with the download
 * URL in cyan 20 pixels lower.
 */
package com.pelbebex.client.gui.screen;

import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5244;

public class ModUpdateScreen extends RankedScreen {

    private final String downloadUrl, version;

    public ModUpdateScreen(String downloadUrl, String version, class_437 parent) {
        super(parent, new class_2588("projectelo.title.update"));
        this.downloadUrl = downloadUrl;
        this.version = version;
    }

    @Override
    protected void method_25426() {
        // super.method_25426 is not called, so this close button at field_22790 - 30 replaces the
        // inherited Done button rather than adding to it.
        addCloseButton(field_22790 - 30, class_5244.field_24339);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        drawCenteredTextWithShadow(matrices, field_22793, new class_2588("projectelo.text.new_version", version), field_22789 / 2, field_22790 / 2 - 20, 0xFFFFFF);
        drawCenteredTextWithShadow(matrices, field_22793, new class_2585(downloadUrl), field_22789 / 2, field_22790 / 2, 0x55FFFF);
    }
}
