/*
 * Main screen showing the socket status. On init it starts a connection when one is wanted and
 * none exists, then adds the inherited Done button. Each frame renders the title, a loading
 * animation while the status is loading, and the status text. Below that it shows the local
 * player's nickname when connected, or the ban reason when banned.
 */
package com.pelbebex.client.gui.screen;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.info.player.BasePlayer;
import com.pelbebex.client.socket.SocketInstance;
import com.pelbebex.client.socket.SocketStatus;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class RankedMainScreen extends RankedScreen {

    public static final class_2960 ELO_GUI_TEXTURE = new class_2960("pelbebex", "textures/gui/elo.png");

    private final boolean connect;

    public RankedMainScreen(class_437 parent) {
        this(parent, true);
    }

    private RankedMainScreen(class_437 parent, boolean connect) {
        super(parent, new class_2588("projectelo.title.main"));
        this.connect = connect;
    }

    /**
     * Has no parent and never connects, so closing it passes null to method_1507.
     */
    public static RankedMainScreen createIgnoreConnection() {
        return new RankedMainScreen(null, false);
    }

    @Override
    protected void method_25426() {
        if (connect && !SocketInstance.getInstance().isConnected()) SocketInstance.getInstance().connect();
        super.method_25426();
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        renderWithTitle(matrices, mouseX, mouseY, delta, 20);

        SocketStatus status = SocketInstance.getInstance().getStatus();
        if (status.isLoading()) renderLoadingText(matrices, field_22789 / 2, field_22790 / 2 - 20);
        // The key is built from the status name; CONNECTED gives projectelo.text.status.connected.
        drawCenteredTextWithShadow(matrices, field_22793, new class_2588("projectelo.text.status." + status.name().toLowerCase(Locale.ROOT)), field_22789 / 2, field_22790 / 2, 0xFFFFFF);

        if (status == SocketStatus.CONNECTED && PelbeBexClient.LOCAL_PLAYER != null)
            BasePlayer.renderNickname(matrices, (field_22789 - BasePlayer.getNicknameWidth(PelbeBexClient.LOCAL_PLAYER)) / 2, field_22790 / 2 + 20, PelbeBexClient.LOCAL_PLAYER);
        // Drops the first element of BAN_INFO and joins the rest with ":", so {"x", "a", "b"}
        // shows "a:b".
        if (status == SocketStatus.BANNED && SocketInstance.BAN_INFO != null)
            drawCenteredTextWithShadow(matrices, field_22793, new class_2585(String.join(":", Arrays.asList(SocketInstance.BAN_INFO).subList(1, SocketInstance.BAN_INFO.length))), field_22789 / 2, field_22790 / 2 + 20, 0xFF5555);
    }
}
