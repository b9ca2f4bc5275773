/*
 * Downloads the replay for a match id on a background executor, naming it after the id, and draws
 * a loading text until the call returns. After that it draws either a failure text or the saved
 * file's path. The file is written before the done flag, and both are volatile, so once done reads
 * true the final file value is visible.
 */
package com.pelbebex.client.gui.screen.info;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.file.ReplayManager;
import com.pelbebex.client.gui.screen.RankedScreen;

import java.io.File;

import net.minecraft.class_2588;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class UserReplayDownloadScreen extends RankedScreen {

    private volatile boolean done;
    private volatile File file;

    public UserReplayDownloadScreen(class_437 parent, int matchId) {
        super(parent, new class_2588("projectelo.button.download_replay"));
        PelbeBexClient.THREAD_EXECUTOR.submit(() -> {
            // A null result is what method_25394 treats as a failed download.
            file = ReplayManager.downloadReplayFile(matchId, "match_" + matchId, false);
            done = true;
        });
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        renderWithTitle(matrices, mouseX, mouseY, delta, 8);
        if (!done) {
            renderLoadingText(matrices, field_22789 / 2, field_22790 / 2 - 10);
        } else {
            drawCenteredTextWithShadow(matrices, field_22793, file == null ? new class_2588("projectelo.text.downloading_replay_failed") : new class_2588("projectelo.text.replay_saved", file.getPath()), field_22789 / 2, field_22790 / 2 - 10, 0xFFFFFF);
        }
    }
}
