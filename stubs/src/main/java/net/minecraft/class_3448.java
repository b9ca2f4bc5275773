// Stand-in for Minecraft 1.16.1's StatType.
package net.minecraft;

public class class_3448<T> {
}
