package com.ralsatec.global.utils;

import android.os.SystemClock;

import java.util.EnumMap;
import java.util.Map;

/**
 * Refuses an action repeated within 3.5 seconds of the last one.
 */
public final class LoginTimer {

    public enum Action {
        LOGIN
    }

    public static final long MIN_INTERVAL_MS = 3500;

    private static final Map<Action, Long> lastCalls = new EnumMap<>(Action.class);

    private LoginTimer() {
    }

    /**
     * Records this call and tells whether the previous one was under 3.5 s ago.
     */
    public static synchronized boolean isTooFrequent(Action action) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastCalls.put(action, now);
        return last != null && now - last < MIN_INTERVAL_MS;
    }

    public static synchronized void reset(Action action) {
        lastCalls.remove(action);
    }
}
