// Stand-in for Minecraft 1.16.1's SharedConstants.
package net.minecraft;

import com.mojang.bridge.game.GameVersion;

public class class_155 {
    public static GameVersion method_16673() {
        return () -> 2567;
    }
}
