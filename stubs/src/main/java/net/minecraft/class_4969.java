// Stand-in for Minecraft 1.16.1's RespawnAnchorBlock.
package net.minecraft;

public class class_4969 extends class_2248 {
    public static final class_2758 field_23153 = class_2758.method_11867("charges", 0, 4);

    public class_4969() {
        super(field_23153);
    }
}
