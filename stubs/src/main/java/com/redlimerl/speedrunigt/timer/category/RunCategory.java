// Stand-in for SpeedRunIGT's RunCategory.
package com.redlimerl.speedrunigt.timer.category;

import com.google.common.collect.Maps;
import net.minecraft.class_2588;
import net.minecraft.class_5250;

import java.util.Map;

public class RunCategory {
    private static final Map<String, RunCategory> CATEGORIES = Maps.newHashMap();
    private final String translateKey;

    public RunCategory(String id, String translateKey) {
        this.translateKey = translateKey;
        CATEGORIES.put(id, this);
    }

    public class_5250 getText() {
        return new class_2588(translateKey);
    }

    public static RunCategory getCategory(String id) {
        // Evaluating ANY, before the lookup, loads RunCategories, which registers every category.
        return CATEGORIES.getOrDefault(id, RunCategories.ANY);
    }
}
