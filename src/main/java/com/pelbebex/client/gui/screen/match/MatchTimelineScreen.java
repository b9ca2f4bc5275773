/*
 * Lists match timeline entries one per row, starting from a scroll index that mouse wheel input
 * moves. Each row shows the matching player's nickname, a split label and a formatted time.
 * Players are matched to entries by UUID on every draw, and rows stop before reaching 40 above
 * field_22790.
 */
package com.pelbebex.client.gui.screen.match;

import com.pelbebex.client.gui.screen.RankedScreen;
import com.pelbebex.client.info.match.MatchSplit;
import com.pelbebex.client.info.match.MatchTimeline;
import com.pelbebex.client.info.player.BasePlayer;
import com.redlimerl.speedrunigt.timer.InGameTimerUtils;

import java.util.List;

import net.minecraft.class_2588;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class MatchTimelineScreen<T extends MatchTimeline> extends RankedScreen {

    private final List<T> timelines;
    private final List<BasePlayer> players;
    private int scroll;

    public MatchTimelineScreen(class_437 parent, List<T> timelines, List<BasePlayer> players) {
        super(parent, new class_2588("projectelo.title.match_timelines"));
        this.timelines = timelines;
        this.players = players;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Clamps the first shown index to 0..size-1. With 5 entries at scroll 0, an amount of -3
        // gives min(4, 3) = 3. An empty list gives min(-1, …) = -1, then max(0, -1) = 0.
        scroll = Math.max(0, Math.min(timelines.size() - 1, scroll - (int) amount));
        return true;
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        renderWithTitle(matrices, mouseX, mouseY, delta, 8);
        // Rows begin at y 28 and step down by 12; i is the list index and y the row position, and
        // they advance together.
        for (int i = scroll, y = 28; i < timelines.size() && y < field_22790 - 40; i++, y += 12) {
            T timeline = timelines.get(i);
            // Copies y into an effectively final local so the lambda below can capture it, since y
            // changes on each loop.
            int rowY = y;
            players.stream().filter(player -> player.getUUID().equals(timeline.getUUID())).findFirst()
                    .ifPresent(player -> BasePlayer.renderNickname(matrices, field_22789 / 2 - 150, rowY, player));
            MatchSplit split = MatchSplit.fromTimeline(timeline);
            // When no split matches the timeline, its raw type string is used as the translation
            // key.
            method_27535(matrices, field_22793, split != null ? split.getText() : new class_2588(timeline.getType()), field_22789 / 2 - 40, y, 0xFFFFFF);
            method_25303(matrices, field_22793, InGameTimerUtils.timeToStringFormat(timeline.getTime()), field_22789 / 2 + 100, y, 0xFFFFFF);
        }
    }
}
