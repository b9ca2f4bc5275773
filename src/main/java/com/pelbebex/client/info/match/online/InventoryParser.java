/*
 * Joins a list of stacks into comma-separated entries of the form index=registry-key*count. Stacks
 * for which method_7960 returns true are skipped.
 */
package com.pelbebex.client.info.match.online;

import java.util.List;
import java.util.StringJoiner;

import net.minecraft.class_1799;
import net.minecraft.class_2378;

public class InventoryParser {

    public static String toString(List<class_1799> stacks) {
        StringJoiner joiner = new StringJoiner(",");
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            // The key is the list index, not a running count. If only index 2 is kept, the output
            // is a single entry beginning with 2=.
            if (!stack.method_7960()) joiner.add(i + "=" + class_2378.field_11142.method_10221(stack.method_7909()) + "*" + stack.method_7947());
        }
        return joiner.toString();
    }
}
