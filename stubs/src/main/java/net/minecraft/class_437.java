// Stand-in for Minecraft 1.16.1's Screen.
package net.minecraft;

import com.google.common.collect.Lists;

import java.util.List;

public class class_437 extends class_332 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_4185> buttons = Lists.newArrayList();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.field_1772;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_25411(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) button.method_25394(matrices, mouseX, mouseY, delta);
    }

    public void method_25393() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /**
     * Draws nothing, unlike Minecraft, which draws the screen background.
     */
    public void method_25420(class_4587 matrices) {
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4185 widget : buttons) if (widget.method_25402(mouseX, mouseY, button)) return true;
        return false;
    }

    /**
     * Always false here; Minecraft passes the scroll to the hovered child.
     */
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }
}
