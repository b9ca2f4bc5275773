// Stand-in for Minecraft 1.16.1's DoorBlock.
package net.minecraft;

public class class_2323 extends class_2248 {
    public static final class_2754<class_2350> field_10938 = class_2754.method_11850("facing", class_2350.class);
    public static final class_2746 field_10945 = class_2746.method_11825("open");
    public static final class_2754<class_2750> field_10941 = class_2754.method_11850("hinge", class_2750.class);
    public static final class_2754<class_2756> field_10946 = class_2754.method_11850("half", class_2756.class);

    /**
     * There is no powered property here, unlike Minecraft's door.
     */
    public class_2323() {
        super(field_10938, field_10945, field_10941, field_10946);
    }
}
