// Stand-in for Minecraft 1.16.1's TitleScreen.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(new class_2585("Minecraft"));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // Only the version text is drawn here, with no logo or panorama.
        method_25303(matrices, field_22793, "Minecraft 1.16.1", 2, field_22790 - 10, 0xFFFFFF);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }
}
