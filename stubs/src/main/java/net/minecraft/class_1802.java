// Stand-in for Minecraft 1.16.1's Items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792());
    /**
     * Plain items here; Minecraft makes elytra, rockets, pearls and eyes their own subclasses.
     */
    public static final class_1792 field_8833 = register("elytra", new class_1792());
    public static final class_1792 field_8639 = register("firework_rocket", new class_1792());
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792());
    public static final class_1792 field_8894 = register("blaze_rod", new class_1792());
    public static final class_1792 field_8183 = register("blaze_powder", new class_1792());
    public static final class_1792 field_8449 = register("ender_eye", new class_1792());
    public static final class_1792 field_8523 = register("iron_chestplate", new class_1738());

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10226(class_2378.field_11142, id, item);
    }
}
