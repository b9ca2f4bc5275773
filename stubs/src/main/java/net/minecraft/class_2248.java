// Stand-in for Minecraft 1.16.1's Block.
package net.minecraft;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import java.util.List;
import java.util.Map;

public class class_2248 {
    public static final class_2361<class_2680> field_10651 = new class_2361<>();
    final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = Maps.newLinkedHashMap();

    public class_2248(class_2769<?>... properties) {
        List<List<? extends Comparable<?>>> valueLists = Lists.newArrayList();
        for (class_2769<?> property : properties) valueLists.add(property.values);
        for (List<Comparable<?>> combination : Lists.cartesianProduct(valueLists)) {
            Map<class_2769<?>, Comparable<?>> values = Maps.newLinkedHashMap();
            for (int i = 0; i < properties.length; i++) values.put(properties[i], combination.get(i));
            states.put(values, new class_2680(this, values));
        }
    }

    /**
     * Gives the first generated combination, that is, the first value of each property, not the
     * default state Minecraft sets for each block.
     */
    public class_2680 method_9564() {
        return states.values().iterator().next();
    }

    public static int method_9507(class_2680 state) {
        return Math.max(field_10651.method_10206(state), 0);
    }

    public static class_2680 method_9531(int id) {
        class_2680 air = class_2246.field_10124.method_9564();
        class_2680 state = field_10651.method_10200(id);
        return state == null ? air : state;
    }
}
