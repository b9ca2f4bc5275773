// Stand-in for Minecraft 1.16.1's EntityAttributeInstance.
package net.minecraft;

public class class_1324 {
    private double baseValue;

    public class_1324(class_1320 attribute) {
        this.baseValue = attribute.defaultValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    /**
     * Gives the base value only, while Minecraft also applies any attribute modifiers.
     */
    public double method_6194() {
        return baseValue;
    }
}
