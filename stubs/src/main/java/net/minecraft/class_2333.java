// Stand-in for Minecraft 1.16.1's EndPortalFrameBlock.
package net.minecraft;

public class class_2333 extends class_2248 {
    public static final class_2746 field_10958 = class_2746.method_11825("eye");

    public class_2333() {
        super(field_10958);
    }
}
