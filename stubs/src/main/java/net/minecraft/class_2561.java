// Stand-in for Minecraft 1.16.1's Text.
package net.minecraft;

public interface class_2561 extends class_5348 {
}
