// Stand-in for Minecraft 1.16.1's BedBlock.
package net.minecraft;

public class class_2244 extends class_2248 {
    public static final class_2754<class_2742> field_9967 = class_2754.method_11850("part", class_2742.class);
    public static final class_2754<class_2350> field_11177 = class_2754.method_11850("facing", class_2350.class);

    /**
     * Only facing and part here, while Minecraft's bed also has an occupied property.
     */
    public class_2244() {
        super(field_11177, field_9967);
    }
}
