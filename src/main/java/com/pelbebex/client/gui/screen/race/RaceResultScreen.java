/*
 * Shows a race's final time and phase and keeps the user on this screen until markEnd is called.
 * Before then the done button is inactive and the method_25419 override skips the parent call.
 * Each draw copies the ended flag onto the button, so markEnd from another thread takes effect on
 * the next frame.
 */
package com.pelbebex.client.gui.screen.race;

import com.pelbebex.client.gui.screen.RankedScreen;
import com.pelbebex.client.info.race.WeeklyRace;
import com.redlimerl.speedrunigt.timer.InGameTimerUtils;

import net.minecraft.class_124;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class RaceResultScreen extends RankedScreen {

    private final WeeklyRace race;
    private volatile boolean ended;
    private class_4185 backButton;

    public RaceResultScreen(class_437 parent, WeeklyRace race) {
        super(parent, new class_2588("projectelo.title.race_result"));
        this.race = race;
    }

    public void markEnd() {
        this.ended = true;
    }

    @Override
    protected void method_25426() {
        backButton = addDoneButton();
    }

    @Override
    public void method_25419() {
        if (ended) super.method_25419();
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        backButton.field_22763 = ended;
        renderWithTitle(matrices, mouseX, mouseY, delta, 8);
        drawCenteredTextWithShadow(matrices, field_22793, new class_2588("projectelo.text.match.final_time").method_10852(new class_2585(": " + InGameTimerUtils.timeToStringFormat(race.getResult().getFinalTime())).method_27692(class_124.field_1075)), field_22789 / 2, field_22790 / 2 - 20, 0xFFFFFF);
        // Shows the phase last stored by WeeklyRaceResult.submit, which is 0 until then.
        drawCenteredTextWithShadow(matrices, field_22793, new class_2588("projectelo.text.race.phase", race.getResult().getPhase()), field_22789 / 2, field_22790 / 2, 0xAAAAAA);
    }
}
