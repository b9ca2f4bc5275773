// Stand-in for Minecraft 1.16.1's IntProperty.
package net.minecraft;

import com.google.common.collect.Lists;
import java.util.List;

public class class_2758 extends class_2769<Integer> {
    private class_2758(String name, List<Integer> values) {
        super(name, values);
    }

    /**
     * No checks here, while Minecraft throws for a negative min or a max that is not above min.
     */
    public static class_2758 method_11867(String name, int min, int max) {
        List<Integer> values = Lists.newArrayList();
        for (int i = min; i <= max; i++) values.add(i);
        return new class_2758(name, values);
    }
}
