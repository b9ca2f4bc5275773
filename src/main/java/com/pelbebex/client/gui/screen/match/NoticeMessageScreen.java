package com.pelbebex.client.gui.screen.match;

import com.pelbebex.client.gui.screen.RankedScreen;

import net.minecraft.class_2588;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5244;

public class NoticeMessageScreen extends RankedScreen {

    public NoticeMessageScreen(class_437 parent, String key) {
        super(parent, new class_2588(key));
    }

    @Override
    protected void method_25426() {
        method_25411(new class_4185(field_22789 / 2 - 100, field_22790 / 2 + 10, 200, 20, class_5244.field_24335, button -> method_25419()));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        drawCenteredTextWithShadow(matrices, field_22793, field_22785, field_22789 / 2, field_22790 / 2 - 10, 0xFFFFFF);
    }
}
