package com.ralsatec.global.global;

import java.util.EnumSet;
import java.util.Set;

/**
 * The SDK is ready once init has started and the server config has arrived.
 */
public final class InitState {

    public enum InitStep {
        Start, Config
    }

    private static final Set<InitStep> done = EnumSet.noneOf(InitStep.class);

    private InitState() {
    }

    public static synchronized void markDone(InitStep step) {
        done.add(step);
    }

    public static synchronized boolean isStepDone(InitStep step) {
        return done.contains(step);
    }

    public static synchronized boolean isReady() {
        return done.containsAll(EnumSet.allOf(InitStep.class));
    }

    public static synchronized void reset() {
        done.clear();
    }
}
