// Stand-in for Minecraft 1.16.1's ScreenTexts.
package net.minecraft;

public class class_5244 {
    public static final class_2561 field_24335 = new class_2588("gui.done");
    public static final class_2561 field_24336 = new class_2588("gui.yes");
    public static final class_2561 field_24337 = new class_2588("gui.no");
    public static final class_2561 field_24339 = new class_2588("gui.back");
}
