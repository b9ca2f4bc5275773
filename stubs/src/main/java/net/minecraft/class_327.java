// Stand-in for Minecraft 1.16.1's TextRenderer.
package net.minecraft;

import java.util.function.Consumer;

public class class_327 {
    public static Consumer<String> OUTPUT = System.out::println;
    public final int field_2000 = 9;

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }

    /**
     * Assumes 6 pixels per character, while Minecraft measures the width of each glyph.
     */
    public int method_1727(String text) {
        return text.length() * 6;
    }

    public int method_30883(class_4587 matrices, class_2561 text, float x, float y, int color) {
        return method_1729(matrices, text.getString(), x, y, color);
    }

    public int method_1729(class_4587 matrices, String text, float x, float y, int color) {
        OUTPUT.accept("[text] " + (int) x + "," + (int) y + " " + text);
        return (int) x + method_1727(text);
    }
}
