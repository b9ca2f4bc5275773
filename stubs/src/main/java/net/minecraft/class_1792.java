// Stand-in for Minecraft 1.16.1's Item (intermediary class_1792).
package net.minecraft;

public class class_1792 {
}
