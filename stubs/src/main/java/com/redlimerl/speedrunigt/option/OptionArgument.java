// Stand-in for SpeedRunIGT's OptionArgument (another mod, not served).
package com.redlimerl.speedrunigt.option;

import net.minecraft.class_2960;

public class OptionArgument<T> {
    final class_2960 id;
    final T defaultValue;

    public OptionArgument(class_2960 id, T defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }
}
