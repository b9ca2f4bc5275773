// Stand-in for Minecraft 1.16.1's FluidBlock.
package net.minecraft;

public class class_2404 extends class_2248 {
}
