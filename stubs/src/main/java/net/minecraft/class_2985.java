// Stand-in for Minecraft 1.16.1's PlayerAdvancementTracker (intermediary class_2985).
package net.minecraft;

public class class_2985 {
    private final class_3222 field_13391;

    public class_2985(class_3222 owner) {
        this.field_13391 = owner;
    }
}
