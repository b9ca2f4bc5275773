// Stand-in for Minecraft 1.16.1's DimensionType.
package net.minecraft;

public class class_2874 {
}
