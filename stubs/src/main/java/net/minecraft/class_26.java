// Stand-in for Minecraft 1.16.1's PersistentStateManager.
package net.minecraft;

import com.google.common.collect.Maps;
import java.util.Map;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> states = Maps.newHashMap();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Supplier<T> factory, String id) {
        // Never loads saved data as Minecraft does, so a new id just calls the factory.
        return (T) states.computeIfAbsent(id, key -> factory.get());
    }
}
