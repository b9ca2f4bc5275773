// Stand-in for Minecraft 1.16.1's EntityAttribute.
package net.minecraft;

public class class_1320 {
    final double defaultValue;

    public class_1320(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
