// Stand-in for SpeedRunIGT's InGameTimer (another mod, not served).
package com.redlimerl.speedrunigt.timer;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Consumer;

public class InGameTimer {
    private static final InGameTimer INSTANCE = new InGameTimer();
    private final List<Consumer<InGameTimer>> completeListeners = Lists.newArrayList();
    private boolean started;
    private boolean completed;
    private long startNanos;
    private long endNanos;

    public static InGameTimer getInstance() {
        return INSTANCE;
    }

    /**
     * Plain elapsed time since start() with no pause handling, unlike SpeedRunIGT, whose in-game
     * time leaves paused time out.
     */
    public long getInGameTime() {
        if (!started) return 0;
        return ((completed ? endNanos : System.nanoTime()) - startNanos) / 1_000_000;
    }

    public void start() {
        startNanos = System.nanoTime();
        started = true;
        completed = false;
    }

    public void complete() {
        if (!started || completed) return;
        endNanos = System.nanoTime();
        completed = true;
        for (Consumer<InGameTimer> listener : completeListeners) listener.accept(this);
    }

    public void addCompleteListener(Consumer<InGameTimer> listener) {
        completeListeners.add(listener);
    }
}
