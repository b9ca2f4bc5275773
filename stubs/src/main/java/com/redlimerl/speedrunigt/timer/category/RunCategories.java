// Stand-in for SpeedRunIGT's RunCategories.
package com.redlimerl.speedrunigt.timer.category;

/**
 * Only two categories here, unlike SpeedRunIGT's longer list.
 */
public class RunCategories {
    public static final RunCategory ANY = new RunCategory("ANY", "speedrunigt.option.timer_category.any");
    public static final RunCategory HIGH = new RunCategory("HIGH", "speedrunigt.option.timer_category.high");
}
