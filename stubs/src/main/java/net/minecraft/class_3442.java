// Stand-in for Minecraft 1.16.1's ServerStatHandler.
package net.minecraft;

import com.google.common.collect.Maps;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class class_3442 {
    private final Map<List<Object>, Integer> values = Maps.newHashMap();

    public <T> int method_15024(class_3448<T> type, T stat) {
        return values.getOrDefault(Arrays.asList(type, stat), 0);
    }

    public <T> void method_15023(class_3448<T> type, T stat, int value) {
        values.put(Arrays.asList(type, stat), value);
    }
}
