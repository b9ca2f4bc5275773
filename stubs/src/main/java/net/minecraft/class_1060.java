// Stand-in for Minecraft 1.16.1's TextureManager.
package net.minecraft;

public class class_1060 {
    public class_2960 bound;

    public void method_22813(class_2960 id) {
        bound = id;
    }
}
