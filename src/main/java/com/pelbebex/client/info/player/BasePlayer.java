/*
 * A player's UUID and nickname, with static helpers that draw the nickname in white and measure
 * its width. Both helpers go through class_310.method_1551().field_1772, so the drawn text and the
 * measured width agree.
 */
package com.pelbebex.client.info.player;

import java.util.UUID;

import net.minecraft.class_310;
import net.minecraft.class_4587;

public class BasePlayer {

    private UUID uuid;
    private String nickname;

    public UUID getUUID() {
        return uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public static void renderNickname(class_4587 matrices, int x, int y, BasePlayer player) {
        class_310.method_1551().field_1772.method_1729(matrices, player.getNickname(), x, y, 0xFFFFFF);
    }

    public static int getNicknameWidth(BasePlayer player) {
        return class_310.method_1551().field_1772.method_1727(player.getNickname());
    }
}
