// Stand-in for Minecraft 1.16.1's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2248 field_10540 = new class_2248();
    public static final class_2248 field_10316 = new class_2248();
    public static final class_2248 field_10027 = new class_2248();
    public static final class_2248 field_10398 = new class_2333();
    public static final class_2248 field_23152 = new class_4969();
    public static final class_2248 field_10036 = new class_4770();
    public static final class_2248 field_22089 = new class_4770();
    public static final class_2248 field_10382 = new class_2404();
    public static final class_2248 field_10164 = new class_2404();
    public static final class_2248 field_10120 = new class_2244();
    public static final class_2248 field_10149 = new class_2323();

    static {
        // Raw state IDs follow this list order, beginning with air's states, so they differ from
        // Minecraft's numbering.
        for (class_2248 block : new class_2248[] {field_10124, field_10540, field_10316, field_10027, field_10398, field_23152, field_10036, field_22089, field_10382, field_10164, field_10120, field_10149}) {
            block.states.values().forEach(class_2248.field_10651::method_10205);
        }
    }
}
