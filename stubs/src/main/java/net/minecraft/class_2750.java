// Stand-in for Minecraft 1.16.1's DoorHinge.
package net.minecraft;

public enum class_2750 {
    field_12588, field_12586
}
