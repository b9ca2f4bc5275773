// Stand-in for Minecraft 1.16.1's Fluid.
package net.minecraft;

import java.util.function.Supplier;

public class class_3611 {
    final Supplier<class_2248> block;
    private final class_3610 defaultState = new class_3610(this);

    public class_3611(Supplier<class_2248> block) {
        this.block = block;
    }

    public class_3610 method_15785() {
        return defaultState;
    }
}
