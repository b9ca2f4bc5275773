// Stand-in for Minecraft 1.16.1's GameMode.
package net.minecraft;

public enum class_1934 {
    field_9215, field_9219
}
