// Stand-in for Minecraft 1.16.1's DimensionType (intermediary class_2874).
package net.minecraft;

public class class_2874 {
}
