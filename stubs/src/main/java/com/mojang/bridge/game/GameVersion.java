// Stand-in for Mojang's GameVersion (com.mojang.bridge, shipped with Minecraft 1.16.1).
package com.mojang.bridge.game;

public interface GameVersion {
    int getWorldVersion();
}
