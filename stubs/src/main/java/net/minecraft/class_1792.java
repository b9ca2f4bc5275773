// Stand-in for Minecraft 1.16.1's Item.
package net.minecraft;

public class class_1792 {
}
