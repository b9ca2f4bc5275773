/*
 * Shows the details of one match, fetched by ID from the API on a background thread, including
 * both players' split times compared side by side. The constructor's fetch fills matchTimelines
 * and then matchData, and the rest of the screen waits for matchData to become non-null.
 * method_25393 adds the timeline, replay and download buttons once matchData is set and then sets
 * initialized. Until then method_25394 draws only loading text. After that it draws the winner
 * band, the match facts, the player row with its repositioned profile buttons, and the split rows.
 * Clicking the underlined last split row switches it between the enter-end split and the
 * dragon-death split.
 */
package com.pelbebex.client.gui.screen.info;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.file.ReplayManager;
import com.pelbebex.client.gui.screen.RankedScreen;
import com.pelbebex.client.gui.screen.match.MatchTimelineScreen;
import com.pelbebex.client.gui.screen.match.NoticeMessageScreen;
import com.pelbebex.client.gui.screen.match.replay.ReplayLoadingScreen;
import com.pelbebex.client.gui.widget.FreeSizeButtonWidget;
import com.pelbebex.client.info.match.MatchTimeline;
import com.pelbebex.client.info.match.OverworldSeedType;
import com.pelbebex.client.info.match.server.DetailedMatchData;
import com.pelbebex.client.info.player.BasePlayer;
import com.pelbebex.client.utils.ClientUtils;
import com.pelbebex.client.utils.RenderUtils;
import com.mojang.blaze3d.systems.RenderSystem;
import com.redlimerl.speedrunigt.timer.InGameTimerUtils;
import com.redlimerl.speedrunigt.timer.category.RunCategories;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_238;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5244;
import net.minecraft.class_5250;

public class UserMatchInfoScreen extends RankedScreen {
    /**
     * Becomes true only after the three match buttons are added. method_25426 resets it, so the
     * next method_25393 call adds those buttons again.
     */
    private boolean initialized = false;
    private DetailedMatchData matchData = null;
    /**
     * The fetch thread appends to and sorts this list while the drawing code iterates it. A
     * copy-on-write list gives each loop a stable snapshot.
     */
    private final List<MatchTimeline> matchTimelines = Lists.newCopyOnWriteArrayList();

    private class_4185 p1ProfileButton;
    private class_4185 p2ProfileButton;

    /**
     * Start point for the 2500 ms alternation in shouldRenderEnterEndTime.
     */
    private final long openTime = System.currentTimeMillis();
    /**
     * A null value means the last split row follows the timer. True forces the dragon-death split,
     * and false forces the enter-end split, because renderEndSplitTexts uses its negation.
     */
    private Boolean dragonDeathToggle = null;
    /**
     * Replaced every time an underlined split row is drawn. The hover tooltip and method_25402
     * both test the mouse against it with z = 0.
     */
    private class_238 dragonDeathTextBox = class_238.method_30048(0.0, 0.0, 0.0);

    public UserMatchInfoScreen(class_437 parent, int matchID) {
        super(parent, new class_2588("projectelo.title.match_info"));
        PelbeBexClient.THREAD_EXECUTOR.submit(() -> {
            JsonElement jsonData = ClientUtils.getApiResponse("matches/" + matchID);
            // If the response is null, matchData stays null and the screen keeps showing its
            // loading text.
            if (jsonData == null) return;
            DetailedMatchData data = PelbeBexClient.GSON.fromJson(jsonData, DetailedMatchData.class);

            // Timelines are added and sorted by time before matchData is assigned. When
            // method_25393 sees a non-null matchData, the list is already complete and in order.
            if (data.getTimelines() != null) {
                matchTimelines.addAll(data.getTimelines());
                matchTimelines.sort(Comparator.comparingLong(MatchTimeline::getTime));
            }
            this.matchData = data;
        });
    }

    @Override
    protected void method_25426() {
        initialized = false;
        // Both profile buttons start hidden. The drawing code positions and shows them only when
        // the match has at least two players.
        p1ProfileButton = method_25411(new FreeSizeButtonWidget(0, 0, 12, 12, new class_2585("i").method_27692(class_124.field_1067), (button) -> {
            // The size checks stop the buttons from indexing past the player list if a match has
            // fewer than two players.
            if (field_22787 != null && matchData != null && !matchData.getPlayers().isEmpty()) {
                field_22787.method_1507(new UserProfileScreen(matchData.getPlayers().get(0).getNickname(), this));
            }
        }));
        p2ProfileButton = method_25411(new FreeSizeButtonWidget(0, 0, 12, 12, new class_2585("i").method_27692(class_124.field_1067), (button) -> {
            if (field_22787 != null && matchData != null && matchData.getPlayers().size() > 1) {
                field_22787.method_1507(new UserProfileScreen(matchData.getPlayers().get(1).getNickname(), this));
            }
        }));
        // Hides both profile buttons until the player row is drawn.
        p1ProfileButton.field_22764 = p2ProfileButton.field_22764 = false;

        method_25411(new class_4185(this.field_22789 / 2 - 100, this.field_22790 - 30, 200, 20, class_5244.field_24335, (buttonWidget) -> this.method_25419()));
    }

    @Override
    public void method_25393() {
        if (matchData != null && !initialized) {
            // This button is enabled only when there is at least one timeline entry to show.
            method_25411(new class_4185(this.field_22789 / 2 - 152, this.field_22790 - 54, 100, 20, new class_2588("projectelo.button.show_all_timelines"), (buttonWidget) -> {
                if (field_22787 != null) {
                    field_22787.method_1507(new MatchTimelineScreen<>(this, matchTimelines, matchData.getPlayers()));
                }
            })).field_22763 = !matchTimelines.isEmpty();

            // Enabled only when matchData reports that a replay exists, as is the download button
            // below it.
            method_25411(new class_4185(this.field_22789 / 2 - 50, this.field_22790 - 54, 100, 20, new class_2588("projectelo.button.watch_replay"), (buttonWidget) -> {
                if (field_22787 != null) {
                    field_22787.method_1507(new ReplayLoadingScreen(this));

                    // The download runs on its own thread so the loading screen stays responsive.
                    // On success, playReplayProcessor takes over and the thread returns early. A
                    // null file or any exception falls through to the failure notice.
                    new Thread(() -> {
                        File replayFile = ReplayManager.downloadReplayFile(matchData.getID(), String.valueOf(matchData.getID()), true);
                        if (replayFile != null) {
                            try {
                                ReplayManager.playReplayProcessor(this, ReplayManager.convertReplayFile(replayFile));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The screen change is handed to field_22787.execute rather than made
                        // directly from the download thread.
                        field_22787.execute(() -> field_22787.method_1507(new NoticeMessageScreen(this, "projectelo.text.downloading_replay_failed")));
                    }).start();
                }
            })).field_22763 = matchData.isReplayExist();

            method_25411(new class_4185(this.field_22789 / 2 + 52, this.field_22790 - 54, 100, 20, new class_2588("projectelo.button.download_replay"), (buttonWidget) -> {
                if (field_22787 != null) {
                    field_22787.method_1507(new UserReplayDownloadScreen(this, matchData.getID()));
                }
            })).field_22763 = matchData.isReplayExist();

            initialized = true;
        }
        super.method_25393();
    }

    @SuppressWarnings({"deprecation", "ConstantConditions"})
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);

        super.method_25394(matrices, mouseX, mouseY, delta);

        // initialized is set only after matchData is non-null, so the else branch sees loaded
        // data.
        if (!initialized) {
            renderLoadingText(matrices, field_22789 / 2, field_22790 / 2 - 10);
            method_27534(matrices, field_22793, new class_2588("projectelo.text.loading_server"), field_22789 / 2, field_22790 / 2, 0xFFFFFF);

        } else if (matchData != null) {
            /* RESULT WINNER */
            class_332.method_25294(matrices, 0, 22, this.field_22789, 72, 0x55000000);

            // With a scale of 2, the coordinates (6, 14) land at (12, 28) on screen, inside the
            // dark band from y 22 to 72. Popping the matrix afterwards limits the scaling to the
            // winner line.
            RenderSystem.pushMatrix();
            RenderSystem.scalef(2, 2, 1);

            class_5250 winnerText = new class_2588("projectelo.text.match.winner").method_27693(":");
            method_27535(matrices, field_22793, winnerText, 6, 14, 0xFFFFFF);
            if (matchData.getResult().getWinner() != null) {
                // The head goes 2 px after the label, and the nickname starts 10 px after that,
                // leaving room for the 8 px head.
                RenderUtils.renderPlayerHead(matchData.getResult().getWinner(), matrices, 8 + field_22793.method_27525(winnerText), 14, 8, 8);
                // requireNonNull throws if the winner cannot be resolved to a player in matchData,
                // even though the plain winner value was non-null.
                BasePlayer.renderNickname(matrices, 8 + field_22793.method_27525(winnerText) + 10, 14, Objects.requireNonNull(matchData.getResult().getWinner(this.matchData)));
            } else {
                method_27535(matrices, field_22793, new class_2588("projectelo.text.match.draw"), 8 + field_22793.method_27525(winnerText), 14, 0xFFFFFF);
            }

            RenderSystem.popMatrix();

            /* INFORMATION */
            method_27535(matrices, field_22793, new class_2588("projectelo.text.match.final_time").method_27693(": " + InGameTimerUtils.timeToStringFormat(matchData.getResult().getTime())), 12, 48, 0xFFFFFF);
            // The forfeit flag chooses between the two stock texts class_5244.field_24336 and
            // field_24337.
            method_27535(matrices, field_22793, new class_2588("projectelo.text.match.forfeited").method_27693(": ").method_10852(matchData.isForfeited() ? class_5244.field_24336 : class_5244.field_24337), 12, 58, 0xFFFFFF);

            /* RIGHT SIDE */
            OverworldSeedType overworldType = matchData.getSeedType();
            // The seed type line is skipped for UNKNOWN. The translation key is built from the
            // lower-cased enum name using Locale.ROOT, so it does not depend on the user's locale.
            if (overworldType != OverworldSeedType.UNKNOWN) {
                class_5250 seedTypeText = new class_2588("projectelo.text.seed_type").method_27693(": ").method_10852(new class_2588("projectelo.seed_structure_type." + overworldType.name().toLowerCase(Locale.ROOT)));
                method_27535(matrices, field_22793, seedTypeText, this.field_22789 - 12 - field_22793.method_27525(seedTypeText), 48, 0xFFFFFF);
            }

            // Right-aligned like the seed line, with its right edge 12 px from the screen edge.
            class_5250 matchDateText = new class_2588("projectelo.text.match_date").method_27693(": ").method_27693(ClientUtils.timeToDurationFormat(matchData.getDate().getTime()) + " ").method_10852(new class_2585("(Season " + matchData.getSeason() + " / #" + matchData.getID() + ")").method_27692(class_124.field_1080));
            method_27535(matrices, field_22793, matchDateText, this.field_22789 - 12 - field_22793.method_27525(matchDateText), 58, 0xFFFFFF);

            /* PLAYERS */
            int rowCount = 7, maxRowCount = 0;
            int margin = 20;

            if (matchData.getPlayers().size() > 1) {
                BasePlayer p1Player = matchData.getPlayers().get(0);
                BasePlayer p2Player = matchData.getPlayers().get(1);

                // Centres the group formed by the head, the gaps, the nickname and the button on
                // width/4. For example, with width 400, a 12 px button and a 40 px nickname,
                // nicknameX = 100 - 64/2 = 68.
                int nicknameX = field_22789 / 4 - (12 + p1ProfileButton.method_25368() + BasePlayer.getNicknameWidth(p1Player)) / 2;
                int rowOffset = (int) (maxRowCount - Math.ceil(rowCount / 2.0)) * 16;
                RenderUtils.renderPlayerHead(p1Player.getUUID(), matrices, nicknameX, field_22790 / 2 + margin + rowOffset, 8, 8);
                BasePlayer.renderNickname(matrices, nicknameX + 10, field_22790 / 2 + margin + rowOffset,  p1Player);
                // Mirrors the group's left edge around width/4. In the example above, the button's
                // x is 100 + 32 - 12 = 120, so its right edge (132) is as far right of centre as
                // 68 is left of it.
                p1ProfileButton.field_22760 = field_22789 / 4 + (field_22789 / 4 - nicknameX) - p1ProfileButton.method_25368();
                // The 12 px button is raised 2 px so it lines up with the 8 px-high head and
                // nickname.
                p1ProfileButton.field_22761 = field_22790 / 2 + margin + rowOffset - 2;
                p1ProfileButton.field_22764 = true;

                nicknameX = field_22789 / 4 * 3 - (12 + p2ProfileButton.method_25368() + BasePlayer.getNicknameWidth(p2Player)) / 2;
                RenderUtils.renderPlayerHead(p2Player.getUUID(), matrices, nicknameX, field_22790 / 2 + margin + rowOffset, 8, 8);
                BasePlayer.renderNickname(matrices, nicknameX + 10, field_22790 / 2 + margin + rowOffset,  p2Player);
                p2ProfileButton.field_22760 = field_22789 / 4 * 3 + (field_22789 / 4 * 3 - nicknameX) - p2ProfileButton.method_25368();
                p2ProfileButton.field_22761 = field_22790 / 2 + margin + rowOffset - 2;
                p2ProfileButton.field_22764 = true;
                // maxRowCount becomes 1 only when two players exist, and the split section
                // requires exactly that.
                maxRowCount++;
            }

            /* SPLITS */
            if (!matchTimelines.isEmpty() && !matchData.isDecayed() && maxRowCount == 1 && matchData.getCategory() == RunCategories.ANY) {
                // rowCount becomes 4, so the row at index maxRowCount sits at (maxRowCount - 4) *
                // 16 px from height/2 + 20.
                rowCount = (int) Math.ceil(rowCount / 2.0);

                // The post-increments give the five fixed splits indices 1 to 5, that is offsets
                // of -48, -32, -16, 0 and 16 px. The end split then uses index 6, at +32 px.
                renderSplitTexts(matrices, new class_2588("projectelo.player.status.enter_nether"), "story.enter_the_nether", field_22790 / 2 + margin + (maxRowCount++ - rowCount) * 16);
                renderSplitTexts(matrices, new class_2588("projectelo.player.status.enter_bastion"), "nether.find_bastion", field_22790 / 2 + margin + (maxRowCount++ - rowCount) * 16);
                renderSplitTexts(matrices, new class_2588("projectelo.player.status.enter_fortress"), "nether.find_fortress", field_22790 / 2 + margin + (maxRowCount++ - rowCount) * 16);
                renderSplitTexts(matrices, new class_2588("projectelo.player.status.blinded"), "projectelo.timeline.blind_travel", field_22790 / 2 + margin + (maxRowCount++ - rowCount) * 16);
                renderSplitTexts(matrices, new class_2588("projectelo.player.status.eye_spy"), "story.follow_ender_eye", field_22790 / 2 + margin + (maxRowCount++ - rowCount) * 16);
                renderEndSplitTexts(matrices, field_22790 / 2 + margin + (maxRowCount - rowCount) * 16);

                // The box keeps the position from the last underlined row drawn, so the tooltip
                // appears over the clickable end split.
                if (dragonDeathTextBox.method_1008(mouseX, mouseY, 0)) {
                    setTooltip(new class_2588("projectelo.tooltip.click_to_change_split"));
                }
            } else {
                if (matchData.getCategory() != RunCategories.ANY) {
                    // A non-ANY category shows its name instead of splits.
                    drawCenteredTextWithShadow(matrices, field_22793, new class_2588("speedrunigt.option.timer_category").method_27693(": ").method_10852(matchData.getCategory().getText().method_27692(class_124.field_1054)), field_22789 / 2, field_22790 / 2, 0xFFFFFF);
                } else {
                    drawCenteredTextWithShadow(matrices, field_22793, new class_2588("projectelo.text.failed_load_timeline"), field_22789 / 2, field_22790 / 2, 0xFFFFFF);
                }
            }
        }
        // The title is drawn last, at y 8, above the winner band.
        drawCenteredTextWithShadow(matrices, field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
    }

    private boolean shouldRenderEnterEndTime() {
        // Returns true for elapsed times 0 to 2499 ms, false for 2500 to 4999 ms, and so on. The
        // last split row therefore swaps every 2.5 seconds.
        return (System.currentTimeMillis() - openTime) / 2500L % 2 == 0;
    }

    private void renderEndSplitTexts(class_4587 matrices, int y) {
        BasePlayer p1Player = matchData.getPlayers().get(0);
        BasePlayer p2Player = matchData.getPlayers().get(1);
        Long p1Time = null, p2Time = null;
        boolean shouldEnterEnd = shouldRenderEnterEndTime();

        // Records each player's dragon-death time, stopping once both have been found.
        for (MatchTimeline timeline : matchTimelines) {
            if (timeline.getUUID().equals(p1Player.getUUID()) && Objects.equals(timeline.getType(), "projectelo.timeline.dragon_death")) {
                p1Time = timeline.getTime();
            }
            if (timeline.getUUID().equals(p2Player.getUUID()) && Objects.equals(timeline.getType(), "projectelo.timeline.dragon_death")) {
                p2Time = timeline.getTime();
            }
            if (p1Time != null && p2Time != null) break;
        }

        // If either player has no dragon-death entry, the enter-end split is forced. A user choice
        // from dragonDeathToggle then overrides both the timer and this fallback.
        shouldEnterEnd |= p1Time == null || p2Time == null;
        if (dragonDeathToggle != null) shouldEnterEnd = !dragonDeathToggle;
        if (shouldEnterEnd) {
            // The row is underlined, and so becomes clickable, only when both players have a
            // dragon-death time.
            renderSplitTexts(matrices, new class_2588("projectelo.player.status.enter_end"), "story.enter_the_end", y, p1Time != null && p2Time != null);
        } else {
            renderSplitTexts(matrices, new class_2588("projectelo.player.status.dragon_death"), "projectelo.timeline.dragon_death", y, true);
        }
    }

    /**
     * Overload for the fixed split rows, which are never underlined and never move the click box.
     */
    private void renderSplitTexts(class_4587 matrices, class_5250 display, String advancementID, int y) {
        renderSplitTexts(matrices, display, advancementID, y, false);
    }

    @SuppressWarnings("deprecation")
    private void renderSplitTexts(class_4587 matrices, class_5250 display, String advancementID, int y, boolean underline) {
        BasePlayer p1Player = matchData.getPlayers().get(0);
        BasePlayer p2Player = matchData.getPlayers().get(1);
        Long p1Time = null, p2Time = null;
        // class_124.field_1075 styles every split label, and field_1073 is added on top only for
        // the underlined row.
        display = display.method_27692(class_124.field_1075);
        if (underline) {
            display = display.method_27692(class_124.field_1073);
            int displayTextWidth = field_22793.method_27525(display);
            // The box spans the label width plus 2 px on each side, and from y - 2 to 2 px below
            // the font height. Its z range of 0 to 1 makes the z = 0 containment test pass. For
            // example, a 60 px label on a 400 px screen gives x from 168 to 232.
            dragonDeathTextBox = new class_238((field_22789 - displayTextWidth) / 2F - 2,
                    y - 2, 0, (field_22789 + displayTextWidth) / 2F + 2,
                    y + field_22793.field_2000 + 2, 1);
        }
        drawCenteredTextWithShadow(matrices, field_22793, display, field_22789 / 2, y, 0xFFFFFF);

        // The null checks keep the first matching entry per player. Because the list is sorted by
        // time, that is the earliest one.
        for (MatchTimeline timeline : matchTimelines) {
            if (timeline.getUUID().equals(p1Player.getUUID()) && Objects.equals(timeline.getType(), advancementID) && p1Time == null) {
                p1Time = timeline.getTime();
            }
            if (timeline.getUUID().equals(p2Player.getUUID()) && Objects.equals(timeline.getType(), advancementID) && p2Time == null) {
                p2Time = timeline.getTime();
            }
            if (p1Time != null && p2Time != null) break;
        }

        if (p1Time != null) {
            // The difference is this player's time minus the opponent's. Negative shows "-" in
            // field_1060, positive shows "+" in field_1061, and zero shows "+" in field_1054. For
            // example, 90000 vs 95000 gives -5000, shown as "(-" plus the formatted 5000. The -1
            // fallback is never shown, because no suffix is appended without an opponent time.
            long timeDifference = p2Time == null ? -1 : p1Time - p2Time;
            drawCenteredTextWithShadow(matrices, field_22793, new class_2585(InGameTimerUtils.timeToStringFormat(p1Time)).method_10852(p2Time == null ? class_2585.field_24366 : new class_2585(" ("+(timeDifference < 0 ? "-" : "+")+InGameTimerUtils.timeToStringFormat(Math.abs(timeDifference))+")").method_27692(timeDifference < 0 ? class_124.field_1060 : timeDifference > 0 ? class_124.field_1061 : class_124.field_1054)), field_22789 / 4, y, 0xFFFFFF);
        }
        if (p2Time != null) {
            // Mirrors the previous block for the second player, centred at three quarters of the
            // width.
            long timeDifference = p1Time == null ? -1 : p2Time - p1Time;
            drawCenteredTextWithShadow(matrices, field_22793, new class_2585(InGameTimerUtils.timeToStringFormat(p2Time)).method_10852(p1Time == null ? class_2585.field_24366 : new class_2585(" ("+(timeDifference < 0 ? "-" : "+")+InGameTimerUtils.timeToStringFormat(Math.abs(timeDifference))+")").method_27692(timeDifference < 0 ? class_124.field_1060 : timeDifference > 0 ? class_124.field_1061 : class_124.field_1054)), field_22789 / 4 * 3, y, 0xFFFFFF);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The first click stores what the timer is showing at that moment, which
        // renderEndSplitTexts negates into the other split. Each later click flips the stored
        // choice. The click is still passed to the superclass, so buttons under the cursor also
        // receive it.
        if (dragonDeathTextBox.method_1008(mouseX, mouseY, 0)) {
            if (dragonDeathToggle == null) {
                dragonDeathToggle = shouldRenderEnterEndTime();
            } else {
                dragonDeathToggle = !dragonDeathToggle;
            }
            // Plays a click sound when the split is toggled, provided field_22787 is available.
            if (field_22787 != null) this.field_22787.method_1483().method_4873(class_1109.method_4758(class_3417.field_15015, 1));
        }
        return super.method_25402(mouseX, mouseY, button);
    }
}
