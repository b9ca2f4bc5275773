// Stand-in for Minecraft 1.16.1's FluidState.
package net.minecraft;

public class class_3610 {
    private final class_3611 fluid;

    class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    public class_2680 method_15759() {
        return fluid.block.get().method_9564();
    }
}
