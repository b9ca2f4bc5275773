// Stand-in for Minecraft 1.16.1's PlayerAdvancementTracker.
package net.minecraft;

public class class_2985 {
}
