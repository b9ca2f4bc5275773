/*
 * Holds one weekly race: its four seed strings, end time, leaderboard, the user's own record and
 * an optional ghost record, plus the state of the current attempt. That attempt state covers the
 * running and practicing flags, the timeline list, the local Replay, the ghost ReplayProcessor and
 * the WeeklyRaceResult. initReplay must run before resetReplay or onComplete, because both call
 * getReplay() and it stays null until then. onComplete builds the result and submits phase 0. The
 * static socket handler forwards later "p$race_phase" integers to that same result object.
 */
package com.pelbebex.client.info.race;

import com.google.common.collect.Lists;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.anticheat.replay.Replay;
import com.pelbebex.client.anticheat.replay.ReplayProcessor;
import com.pelbebex.client.anticheat.replay.file.ReplayManager;
import com.pelbebex.client.anticheat.replay.file.ReplayRecordFile;
import com.pelbebex.client.anticheat.replay.tracking.PersonalPlayerTracker;
import com.pelbebex.client.config.RankedOptions;
import com.pelbebex.client.gui.screen.race.RaceInfoScreen;
import com.pelbebex.client.gui.screen.race.RaceResultScreen;
import com.pelbebex.client.socket.SocketInstance;
import com.pelbebex.client.utils.ClientUtils;
import com.redlimerl.speedrunigt.option.SpeedRunOption;
import com.redlimerl.speedrunigt.timer.InGameTimer;
import com.redlimerl.speedrunigt.timer.InGameTimerUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_3417;

public class WeeklyRace {

    /**
     * Stores the seeds as raw strings. Each getter below parses one again through
     * ClientUtils.getSeedFromString on every call, with nothing cached.
     */
    public static class SeedPair {
        private final String overworld;
        private final String nether;
        private final String theEnd;
        private final String rng;
        private SeedPair(String overworld, String nether, String theEnd, String rng) {
            this.overworld = overworld;
            this.nether = nether;
            this.theEnd = theEnd;
            this.rng = rng;
        }
    }

    private final int id;
    private final SeedPair seed;
    /**
     * Seconds since the epoch, as getEndDate multiplies it by 1000 to get milliseconds.
     */
    private final int endsAt;
    private final List<WeeklyRaceRecord> leaderboard;
    private final WeeklyRaceRecord user;
    /**
     * initReplay reads this, so setGhost must be called before initReplay for the ghost replay to
     * load.
     */
    private WeeklyRaceRecord ghost;

    static {
        // Registered once, when the class is first initialized. The payload is dropped when there
        // is no current race or that race has no result yet.
        SocketInstance.on("p$race_phase", payload -> {
            if (PelbeBexClient.getCurrentRace().map(weeklyRace -> weeklyRace.getResult() != null).orElse(false)) {
                PelbeBexClient.getCurrentRace().get().getResult().submit(payload.getNextInteger());
            }
        });
    }

    private boolean isRunning = false;
    private boolean isPracticing = false;
    /**
     * Cleared on every setRunning call, whether starting or stopping.
     */
    private final List<RaceTimeline> currentTimelines = Lists.newArrayList();

    private Replay replay = null;
    private ReplayProcessor replayProcessor = null;
    private WeeklyRaceResult result = null;

    public WeeklyRace(int id, SeedPair seed, int endsAt, List<WeeklyRaceRecord> leaderboard, WeeklyRaceRecord user) {
        this.id = id;
        this.seed = seed;
        this.endsAt = endsAt;
        this.leaderboard = leaderboard;
        this.user = user;
    }

    public int getID() {
        return id;
    }

    public long getOverworldSeed() {
        return ClientUtils.getSeedFromString(this.seed.overworld);
    }

    public long getNetherSeed() {
        return ClientUtils.getSeedFromString(this.seed.nether);
    }

    public long getTheEndSeed() {
        return ClientUtils.getSeedFromString(this.seed.theEnd);
    }

    public long getRNGSeed() {
        return ClientUtils.getSeedFromString(this.seed.rng);
    }


    public WeeklyRaceRecord getUser() {
        return user;
    }

    public List<WeeklyRaceRecord> getLeaderboard() {
        return leaderboard;
    }

    public Date getEndDate() {
        // The 1000L literal widens the product to long, so an int such as 2,000,000,000 seconds
        // gives 2,000,000,000,000 ms without int overflow.
        return new Date(endsAt * 1000L);
    }

    public boolean isRunning() {
        return isRunning;
    }

    public boolean isPracticing() {
        return isPracticing;
    }

    public void setPracticing(boolean practicing) {
        this.isPracticing = practicing;
    }
    public boolean isPlaying() {
        return isRunning() || isPracticing();
    }

    public List<RaceTimeline> getCurrentTimelines() {
        return currentTimelines;
    }

    public WeeklyRaceRecord getGhost() {
        return ghost;
    }

    public void setGhost(WeeklyRaceRecord ghost) {
        this.ghost = ghost;
    }

    /**
     * The old processor is dropped first, so a failed ghost load leaves null rather than the
     * previous race's ghost.
     */
    public void initReplay(boolean enableTracking) {
        replayProcessor = null;
        this.replay = new Replay(PelbeBexClient.LOCAL_REPLAY_SIGNED_KEY);
        this.replay.getPersonalPlayerTracker().setActiveType(enableTracking ? PersonalPlayerTracker.ActiveType.RACE : PersonalPlayerTracker.ActiveType.NONE);
        this.replay.getPersonalPlayerTracker().setRange(24);
        // The ghost is only loaded when a ghost record is set and downloadReplayFile returns a
        // file. A conversion exception is printed and the race goes on with no processor.
        if (getGhost() != null) {
            File replayFile = ReplayManager.downloadReplayFile(this, getGhost());
            if (replayFile != null) {
                try {
                    ReplayRecordFile replay = ReplayManager.convertReplayFile(replayFile);
                    ReplayProcessor processor = replay.getProcessor();
                    // The processor starts ghost-only and inactive, and this class never calls
                    // setActive(true) on it.
                    processor.enableGhostOnly();
                    processor.setActive(false);
                    replayProcessor = processor;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void resetReplay() {
        // Throws NullPointerException if initReplay has not been called yet.
        getReplay().reset();
        if (replayProcessor != null) replayProcessor.reset();
    }

    public Replay getReplay() {
        return replay;
    }

    public ReplayProcessor getReplayProcessor() {
        return replayProcessor;
    }

    public void setRunning(boolean running) {
        getCurrentTimelines().clear();
        isRunning = running;
    }

    public WeeklyRaceResult getResult() {
        return result;
    }

    public void setResult(WeeklyRaceResult result) {
        this.result = result;
    }

    public void onComplete(InGameTimer timer) {
        // The in-game time is read first, so the steps after it all use the same value.
        long finalTime = timer.getInGameTime();
        // Flushes the pending timeline batch before setting the range to 0, ending the tracking
        // that initReplay set to 24.
        getReplay().getPersonalPlayerTracker().uploadTimeLineBatch(true);
        getReplay().getPersonalPlayerTracker().setRange(0);

        // The result is stored before submit(0), so "p$race_phase" events that arrive later reach
        // this same result.
        setResult(new WeeklyRaceResult(this, finalTime));
        getResult().submit(0);

        class_310 client = class_310.method_1551();
        RaceResultScreen resultScreen = new RaceResultScreen(new RaceInfoScreen(), this);
        client.method_1507(resultScreen);

        // Shows "new_best" only when the user already has a record whose time is larger, e.g. a
        // stored 600000 against a final 590000. With no stored record it shows "completed".
        client.field_1705.method_1763(getUser() != null && getUser().getTime() > finalTime ? new class_2588("projectelo.title.new_best").method_27695(class_124.field_1054, class_124.field_1067) : new class_2588("projectelo.title.completed").method_27695(class_124.field_1075, class_124.field_1067), null, 0, 0, 0);
        // The second call adds the formatted final time as the subtitle text, e.g. " (mm:ss)"
        // style from InGameTimerUtils.timeToStringFormat.
        client.field_1705.method_1763(null, new class_2588("projectelo.text.match.final_time").method_10852(new class_2585(String.format(" (%s)", InGameTimerUtils.timeToStringFormat(finalTime))).method_27692(class_124.field_1075)), 0, 0, 0);
        // The third call passes only the numbers 20, 120 and 20 with null texts.
        client.field_1705.method_1763(null, null, 20, 120, 20);

        // Runs off the calling thread so the sleeps do not block it. The sound plays at
        // END_SOUND_VOLUME after 1 s and markEnd follows 10 s after submission. An interrupt skips
        // the remaining steps silently.
        PelbeBexClient.THREAD_EXECUTOR.submit(() -> {
            try {
                Thread.sleep(1000);
                ClientUtils.playSound(class_3417.field_15195, 1F, SpeedRunOption.getOption(RankedOptions.END_SOUND_VOLUME));
                Thread.sleep(9000);
                resultScreen.markEnd();
            } catch (InterruptedException ignore) {
            }
        });
    }

}
