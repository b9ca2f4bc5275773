// Stand-in for Minecraft 1.16.1's SharedConstants (intermediary class_155).
package net.minecraft;

import com.mojang.bridge.game.GameVersion;

public class class_155 {
    public static GameVersion method_16673() {
        return () -> 2567;
    }
}
