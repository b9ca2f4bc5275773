// Stand-in for Minecraft 1.16.1's BlockState.
package net.minecraft;

import com.google.common.collect.Maps;
import java.util.Collection;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    /**
     * Always stone's group in this stub, while Minecraft gives the sound group of the state's
     * block.
     */
    public class_2498 method_26231() {
        return class_2498.STONE;
    }

    public Collection<class_2769<?>> method_28501() {
        return values.keySet();
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(property.toString());
        return (T) values.get(property);
    }

    public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Comparable<?>> changed = Maps.newLinkedHashMap(values);
        changed.put(property, value);
        class_2680 state = block.states.get(changed);
        if (state == null) throw new IllegalArgumentException(property + "=" + value);
        return state;
    }
}
