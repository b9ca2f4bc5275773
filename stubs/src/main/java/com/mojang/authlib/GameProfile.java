// Stand-in for Mojang authlib's GameProfile (shipped with Minecraft 1.16.1).
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;

    public GameProfile(UUID id, String name) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }
}
