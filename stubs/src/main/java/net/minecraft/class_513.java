// Stand-in for Minecraft 1.16.1's RecipeBookResults.
package net.minecraft;

public class class_513 {
    private class_310 field_3126;

    public void drawTooltip(class_4587 matrices, int mouseX, int mouseY) {
        // Draws unconditionally; Minecraft checks first.
        field_3126.field_1772.method_30883(matrices, new class_2588("gui.recipebook.moreRecipes"), mouseX, mouseY, 0xFFFFFF);
    }
}
