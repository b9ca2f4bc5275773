// Stand-in for Minecraft 1.16.1's ServerWorld.
package net.minecraft;

import com.google.common.collect.Lists;
import java.util.List;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = Lists.newArrayList();
    private final class_26 persistentStateManager = new class_26();

    public class_3218(class_5321<class_1937> key, class_2874 dimensionType) {
        super(key, dimensionType);
    }

    public List<class_3222> method_18456() {
        return players;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }
}
