// Stand-in for Minecraft 1.16.1's SoundEvents.
package net.minecraft;

public class class_3417 {
    /**
     * The ids are just the field names, not the game's sound ids.
     */
    public static final class_3414 field_14879 = new class_3414(new class_2960("field_14879"));
    public static final class_3414 field_15008 = new class_3414(new class_2960("field_15008"));
    public static final class_3414 field_15015 = new class_3414(new class_2960("field_15015"));
    public static final class_3414 field_15195 = new class_3414(new class_2960("field_15195"));
}
