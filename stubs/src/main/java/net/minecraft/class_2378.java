// Stand-in for Minecraft 1.16.1's Registry.
package net.minecraft;

import com.google.common.collect.Maps;
import java.util.Map;

public class class_2378<T> {
    public static final class_2378<class_1792> field_11142 = new class_2378<>();
    private final Map<T, class_2960> ids = Maps.newHashMap();

    public static <T> T method_10226(class_2378<? super T> registry, String id, T entry) {
        registry.ids.put(entry, new class_2960(id));
        return entry;
    }

    /**
     * An unregistered value gives null here, while Minecraft's item registry gives its default id,
     * air.
     */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }
}
