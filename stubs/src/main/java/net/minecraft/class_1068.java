// Stand-in for Minecraft 1.16.1's DefaultSkinHelper.
package net.minecraft;

import java.util.UUID;

public class class_1068 {
    public static class_2960 method_4648(UUID uuid) {
        return new class_2960((uuid.hashCode() & 1) == 0 ? "textures/entity/steve.png" : "textures/entity/alex.png");
    }
}
