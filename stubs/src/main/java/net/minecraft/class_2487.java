// Stand-in for Minecraft 1.16.1's CompoundTag.
package net.minecraft;

import com.google.common.collect.Maps;
import java.util.Map;

public class class_2487 {
    final Map<String, Object> values = Maps.newHashMap();

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    /**
     * Only a stored boolean true counts here, while Minecraft reads any nonzero numeric tag as
     * true.
     */
    public boolean method_10577(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }
}
