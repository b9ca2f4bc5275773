// Stand-in for Minecraft 1.16.1's IdList.
package net.minecraft;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import java.util.List;
import java.util.Map;

public class class_2361<T> {
    private final List<T> list = Lists.newArrayList();
    private final Map<T, Integer> ids = Maps.newIdentityHashMap();

    public void method_10205(T value) {
        ids.put(value, list.size());
        list.add(value);
    }

    public int method_10206(T value) {
        return ids.getOrDefault(value, -1);
    }

    public T method_10200(int id) {
        return id >= 0 && id < list.size() ? list.get(id) : null;
    }

    public int method_10204() {
        return list.size();
    }
}
