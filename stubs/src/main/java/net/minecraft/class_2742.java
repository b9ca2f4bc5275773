// Stand-in for Minecraft 1.16.1's BedPart.
package net.minecraft;

public enum class_2742 {
    HEAD, FOOT
}
