// Stand-in for Minecraft 1.16.1's DrawableHelper.
package net.minecraft;

public class class_332 {
    /**
     * Draws nothing here, unlike Minecraft's fill, which draws the colored rectangle; the two
     * texture draws below are empty too.
     */
    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
    }

    public static void method_25293(class_4587 matrices, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
    }

    public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void method_27534(class_4587 matrices, class_327 renderer, class_2561 text, int x, int y, int color) {
        renderer.method_30883(matrices, text, x - renderer.method_27525(text) / 2, y, color);
    }

    public void method_27535(class_4587 matrices, class_327 renderer, class_2561 text, int x, int y, int color) {
        renderer.method_30883(matrices, text, x, y, color);
    }

    public void method_25300(class_4587 matrices, class_327 renderer, String text, int x, int y, int color) {
        renderer.method_1729(matrices, text, x - renderer.method_1727(text) / 2, y, color);
    }

    public void method_25303(class_4587 matrices, class_327 renderer, String text, int x, int y, int color) {
        renderer.method_1729(matrices, text, x, y, color);
    }
}
