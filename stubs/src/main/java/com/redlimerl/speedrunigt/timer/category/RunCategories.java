// Stand-in for SpeedRunIGT's RunCategories.
package com.redlimerl.speedrunigt.timer.category;

public class RunCategories {
    public static final RunCategory ANY = new RunCategory("ANY", "speedrunigt.option.timer_category.any");
    public static final RunCategory HIGH = new RunCategory("HIGH", "speedrunigt.option.timer_category.high");
    public static final RunCategory ALL_ADVANCEMENTS = new RunCategory("ALL_ADVANCEMENTS", "speedrunigt.option.timer_category.all_advancements");
}
