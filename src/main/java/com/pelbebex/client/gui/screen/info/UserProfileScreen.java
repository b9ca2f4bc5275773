/*
 * Fetches a user by nickname on a background executor and draws one of three states: a loading
 * text until the request ends, a failure text when no player was parsed, or the nickname above its
 * UUID. The worker writes the two volatile fields and the draw method only reads them. loaded is
 * set in a finally block, so a request that throws still moves the screen out of its loading
 * state.
 */
package com.pelbebex.client.gui.screen.info;

import com.google.gson.JsonElement;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.gui.screen.RankedScreen;
import com.pelbebex.client.info.player.BasePlayer;
import com.pelbebex.client.utils.ClientUtils;

import net.minecraft.class_2588;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class UserProfileScreen extends RankedScreen {

    /**
     * Volatile so a write from the executor thread is seen by the thread that calls method_25394.
     */
    private volatile boolean loaded;
    private volatile BasePlayer player;

    public UserProfileScreen(String nickname, class_437 parent) {
        super(parent, new class_2588("projectelo.title.user_profile"));
        PelbeBexClient.THREAD_EXECUTOR.submit(() -> {
            try {
                JsonElement json = ClientUtils.getApiResponse("users/" + nickname);
                // A null response leaves player null, and method_25394 then shows the failed-load
                // text.
                if (json != null) player = PelbeBexClient.GSON.fromJson(json, BasePlayer.class);
            } finally {
                loaded = true;
            }
        });
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        renderWithTitle(matrices, mouseX, mouseY, delta, 8);
        if (!loaded) {
            renderLoadingText(matrices, field_22789 / 2, field_22790 / 2 - 10);
        } else if (player == null) {
            drawCenteredTextWithShadow(matrices, field_22793, new class_2588("projectelo.text.failed_load_profile"), field_22789 / 2, field_22790 / 2 - 10, 0xFFFFFF);
        } else {
            method_25300(matrices, field_22793, player.getNickname(), field_22789 / 2, field_22790 / 2 - 10, 0xFFFFFF);
            method_25300(matrices, field_22793, player.getUUID().toString(), field_22789 / 2, field_22790 / 2 + 4, 0xAAAAAA);
        }
    }
}
