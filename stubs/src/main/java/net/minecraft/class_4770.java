// Stand-in for Minecraft 1.16.1's AbstractFireBlock (intermediary class_4770).
package net.minecraft;

public class class_4770 extends class_2248 {
}
