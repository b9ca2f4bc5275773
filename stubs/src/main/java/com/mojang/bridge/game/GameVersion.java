// Stand-in for Mojang's GameVersion.
package com.mojang.bridge.game;

public interface GameVersion {
    int getWorldVersion();
}
