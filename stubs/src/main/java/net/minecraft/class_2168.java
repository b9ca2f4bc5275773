// Stand-in for Minecraft 1.16.1's ServerCommandSource (intermediary class_2168).
package net.minecraft;

public class class_2168 {
}
