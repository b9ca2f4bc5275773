// Stand-in for Minecraft 1.16.1's SpectatorMenu (intermediary class_531).
package net.minecraft;

import com.google.common.collect.Lists;

import java.util.List;

public class class_531 {
    protected final List<class_537> rootCommands = Lists.newArrayList();
    private class_535 currentGroup;

    public class_531() {
        method_2778(new class_535() {
            @Override
            public List<class_537> method_2780() {
                return rootCommands;
            }

            @Override
            public class_2561 method_2781() {
                return new class_2588("spectatorMenu.root.prompt");
            }
        });
    }

    public void method_2778(class_535 group) {
        currentGroup = group;
    }

    public class_535 getCurrentGroup() {
        return currentGroup;
    }
}
