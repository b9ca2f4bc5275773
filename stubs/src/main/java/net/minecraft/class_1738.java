// Stand-in for Minecraft 1.16.1's ArmorItem.
package net.minecraft;

public class class_1738 extends class_1792 {
}
