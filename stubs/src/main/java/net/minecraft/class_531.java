// Stand-in for Minecraft 1.16.1's SpectatorMenu (intermediary class_531).
package net.minecraft;

public class class_531 {
    private class_535 currentGroup;

    public void method_2778(class_535 group) {
        currentGroup = group;
    }
}
