// Stand-in for Minecraft 1.16.1's EnumProperty.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    private class_2754(String name, List<T> values) {
        super(name, values);
    }

    /**
     * No StringIdentifiable bound here, unlike Minecraft's EnumProperty.
     */
    public static <E extends Enum<E>> class_2754<E> method_11850(String name, Class<E> type) {
        return new class_2754<>(name, Arrays.asList(type.getEnumConstants()));
    }
}
