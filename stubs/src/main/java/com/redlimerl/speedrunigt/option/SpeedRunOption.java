// Stand-in for SpeedRunIGT's SpeedRunOption (another mod, not served).
package com.redlimerl.speedrunigt.option;

import com.google.common.collect.Maps;
import net.minecraft.class_2960;

import java.util.Map;

public class SpeedRunOption {
    private static final Map<class_2960, Object> OPTIONS = Maps.newHashMap();

    @SuppressWarnings("unchecked")
    public static <T> T getOption(OptionArgument<T> option) {
        return OPTIONS.containsKey(option.id) ? (T) OPTIONS.get(option.id) : option.defaultValue;
    }

    public static <T> void setOption(OptionArgument<T> option, T value) {
        OPTIONS.put(option.id, value);
    }
}
