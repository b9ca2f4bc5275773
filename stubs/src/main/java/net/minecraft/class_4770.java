// Stand-in for Minecraft 1.16.1's AbstractFireBlock.
package net.minecraft;

public class class_4770 extends class_2248 {
}
