/*
 * Stores an achievement's id, data strings and level, and builds text from the key
 * projectelo.achievement.<id>, using data as format arguments and appending " (Lv. n)". The time
 * and value constructor arguments are not kept.
 */
package com.pelbebex.client.info.player.achievement;

import net.minecraft.class_2588;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

public class PlayerAchievement {

    private final String id;
    private final String[] data;
    private final int level;

    public PlayerAchievement(String id, long time, String[] data, int level, @Nullable Long value) {
        this.id = id;
        this.data = data;
        this.level = level;
    }

    public class_5250 getText() {
        // The cast to Object[] spreads the array as separate format arguments instead of passing
        // it as one argument.
        return new class_2588("projectelo.achievement." + id, (Object[]) data).method_27693(" (Lv. " + level + ")");
    }
}
