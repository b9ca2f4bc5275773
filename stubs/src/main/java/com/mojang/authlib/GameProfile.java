// Stand-in for Mojang authlib's GameProfile.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    public GameProfile(UUID id, String name) {
    }
}
