/*
 * Holds a race's final time and a volatile phase. submit stores the phase and sends the result
 * over the socket only when the phase is 0.
 */
package com.pelbebex.client.info.race;

import com.pelbebex.client.socket.SocketInstance;

public class WeeklyRaceResult {

    private final WeeklyRace race;
    private final long finalTime;
    private volatile int phase;

    public WeeklyRaceResult(WeeklyRace race, long finalTime) {
        this.race = race;
        this.finalTime = finalTime;
    }

    public void submit(int phase) {
        this.phase = phase;
        // A nonzero phase is stored without emitting anything, and RaceResultScreen displays it.
        if (phase == 0) SocketInstance.getInstance().emit("p$race_submit", race.getID(), finalTime);
    }

    public int getPhase() {
        return phase;
    }

    public long getFinalTime() {
        return finalTime;
    }
}
