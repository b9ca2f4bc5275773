// Stand-in for Minecraft 1.16.1's MatrixStack (intermediary class_4587).
package net.minecraft;

public class class_4587 {
}
