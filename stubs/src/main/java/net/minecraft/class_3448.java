// Stand-in for Minecraft 1.16.1's StatType (intermediary class_3448).
package net.minecraft;

public class class_3448<T> {
}
