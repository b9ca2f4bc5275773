// Stand-in for Minecraft 1.16.1's PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    public final class_1661 field_7514 = new class_1661();

    /**
     * The profile argument is ignored in this stub, while Minecraft keeps it as the player's game
     * profile.
     */
    public class_1657(class_1937 world, class_2338 pos, GameProfile profile) {
        super(world);
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
    }
}
