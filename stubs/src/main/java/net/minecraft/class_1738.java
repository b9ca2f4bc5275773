// Stand-in for Minecraft 1.16.1's ArmorItem (intermediary class_1738).
package net.minecraft;

public class class_1738 extends class_1792 {
}
