/*
 * Shows the current weekly race. The race is fetched once from the server on a background
 * executor. The screen then draws the race id and end date, a leaderboard, and the user's own
 * record, with buttons to start the race or practise it. Clicking a leaderboard row toggles that
 * record as the race's ghost, whose rank is drawn yellow. Starting configures the race's replay
 * and running flags, opens a world with the race's overworld seed, and installs the race's replay
 * processor on the client. The race field stays null until the fetch succeeds, and start, clicks
 * and drawing all check it first.
 */
package com.pelbebex.client.gui.screen.race;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.gui.screen.RankedScreen;
import com.pelbebex.client.info.player.BasePlayer;
import com.pelbebex.client.info.race.WeeklyRace;
import com.pelbebex.client.info.race.WeeklyRaceRecord;
import com.pelbebex.client.utils.ClientUtils;
import com.redlimerl.speedrunigt.timer.InGameTimerUtils;

import java.text.DateFormat;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_5285;

public class RaceInfoScreen extends RankedScreen {

    /**
     * Makes repeated calls to method_25426 send only one request, while the buttons are still
     * re-added on every call.
     */
    private boolean requested;
    private volatile WeeklyRace race;

    public RaceInfoScreen() {
        super(null, new class_2588("projectelo.title.weekly_race"));
    }

    @Override
    protected void method_25426() {
        if (!requested) {
            requested = true;
            PelbeBexClient.THREAD_EXECUTOR.submit(() -> {
                JsonElement json = ClientUtils.getApiResponse("races/current");
                // A failed request leaves race null, so the screen keeps showing the loading text.
                if (json == null) return;
                JsonObject data = json.getAsJsonObject();
                // Assigns the field and publishes the same race to the client in one expression. A
                // missing user member makes Gson return null, which is drawn as no record.
                PelbeBexClient.setCurrentRace(race = new WeeklyRace(data.get("id").getAsInt(),
                        PelbeBexClient.GSON.fromJson(data.get("seed"), WeeklyRace.SeedPair.class),
                        data.get("endsAt").getAsInt(),
                        Lists.newArrayList(PelbeBexClient.GSON.fromJson(data.get("leaderboard"), WeeklyRaceRecord[].class)),
                        PelbeBexClient.GSON.fromJson(data.get("user"), WeeklyRaceRecord.class)));
            });
        }
        method_25411(new class_4185(field_22789 / 2 - 100, field_22790 - 54, 98, 20, new class_2588("projectelo.button.start"), button -> start(false)));
        method_25411(new class_4185(field_22789 / 2 + 2, field_22790 - 54, 98, 20, new class_2588("projectelo.button.practice"), button -> start(true)));
        addDoneButton();
    }

    /**
     * Passes !practice to initReplay and setRunning and passes practice to setPracticing. A real
     * start and a practice run differ only in these flags.
     */
    private void start(boolean practice) {
        if (race == null) return;
        race.initReplay(!practice);
        race.setPracticing(practice);
        race.setRunning(!practice);
        // Opens a world named after the race id, using the race's overworld seed in the settings
        // object.
        field_22787.method_29607("Weekly Race #" + race.getID(), new class_5285(race.getOverworldSeed(), true, false));
        // Installed only after initReplay has set up the race's replay, then activated through the
        // client's optional getter.
        PelbeBexClient.setReplayProcessor(race.getReplayProcessor());
        PelbeBexClient.getReplayProcessor().ifPresent(processor -> processor.setActive(true));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Maps a click to a row: rows start at y 40 and are 12 tall, so y 65 gives (65 - 40) / 12
        // = 2, the third record. The mouseY >= 40 check is needed because integer division rounds
        // toward zero, so y 30 would also give row 0. The upper bound matches the draw loop, so a
        // clicked row is always a drawn one.
        int row = ((int) mouseY - 40) / 12;
        if (race != null && mouseY >= 40 && mouseY < field_22790 - 84 && row < race.getLeaderboard().size()) {
            WeeklyRaceRecord record = race.getLeaderboard().get(row);
            // Clicking the current ghost clears it, and clicking any other row makes that record
            // the ghost. Ghosts are compared by reference.
            race.setGhost(record == race.getGhost() ? null : record);
        }
        // The parent still receives every click, so the buttons keep working.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        renderWithTitle(matrices, mouseX, mouseY, delta, 8);
        if (race == null) {
            renderLoadingText(matrices, field_22789 / 2, field_22790 / 2 - 10);
            method_27534(matrices, field_22793, new class_2588("projectelo.text.loading_server"), field_22789 / 2, field_22790 / 2, 0xFFFFFF);
            return;
        }
        // The header reads "#id - " followed by the end date, formatted with the default locale's
        // date-time format.
        method_27534(matrices, field_22793, new class_2585("#" + race.getID() + " - ").method_10852(new class_2588("projectelo.text.race.ends_at", DateFormat.getDateTimeInstance().format(race.getEndDate()))), field_22789 / 2, 22, 0xAAAAAA);

        List<WeeklyRaceRecord> leaderboard = race.getLeaderboard();
        // Uses the same 40 + i * 12 layout and the same field_22790 - 84 cutoff as the click
        // handler.
        for (int i = 0; i < leaderboard.size() && 40 + i * 12 < field_22790 - 84; i++)
            renderRecord(matrices, leaderboard.get(i), 40 + i * 12);

        method_27534(matrices, field_22793, new class_2588("projectelo.text.race.your_record").method_27692(class_124.field_1054), field_22789 / 2, field_22790 - 80, 0xFFFFFF);
        if (race.getUser() != null) renderRecord(matrices, race.getUser(), field_22790 - 68);
        else method_27534(matrices, field_22793, new class_2588("projectelo.text.race.no_record"), field_22789 / 2, field_22790 - 68, 0xAAAAAA);
    }

    private void renderRecord(class_4587 matrices, WeeklyRaceRecord record, int y) {
        method_25303(matrices, field_22793, "#" + record.getRank(), field_22789 / 2 - 100, y, record == race.getGhost() ? 0xFFFF55 : 0xFFFFFF);
        BasePlayer.renderNickname(matrices, field_22789 / 2 - 70, y, record.getPlayer());
        String time = InGameTimerUtils.timeToStringFormat(record.getTime());
        // Right-aligns the time so it ends 100 right of center, by subtracting the text's width
        // from that edge.
        method_25303(matrices, field_22793, time, field_22789 / 2 + 100 - field_22793.method_1727(time), y, 0x55FFFF);
    }
}
