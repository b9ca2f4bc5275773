// Stand-in for Minecraft 1.16.1's ButtonWidget.
package net.minecraft;

public class class_4185 {
    public int field_22760, field_22761;
    public boolean field_22764 = true;
    public boolean field_22763 = true;
    private final int width, height;
    private final class_2561 message;
    private final class_4241 onPress;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public int method_25368() {
        return width;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // Draws only the label, in white, at the top-left corner, unlike Minecraft's textured
        // button with a centred label.
        if (field_22764) class_310.method_1551().field_1772.method_30883(matrices, message, field_22760, field_22761, 0xFFFFFF);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The mouse button argument is ignored.
        if (!field_22764 || !field_22763 || mouseX < field_22760 || mouseY < field_22761 || mouseX >= field_22760 + width || mouseY >= field_22761 + height) return false;
        onPress.onPress(this);
        return true;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
