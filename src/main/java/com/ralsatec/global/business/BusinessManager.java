/*
 * Holds server-controlled feature switches in one process-wide instance. buryPointEnabled starts
 * false and is volatile, so a value set on one thread is seen by readers on others.
 */
package com.ralsatec.global.business;

/**
 * Switches the server config turns on or off.
 */
public final class BusinessManager {
    private static final BusinessManager INSTANCE = new BusinessManager();

    private volatile boolean buryPointEnabled;

    private BusinessManager() {
    }

    public static BusinessManager getInstance() {
        return INSTANCE;
    }

    public boolean isBuryPointEnabled() {
        return buryPointEnabled;
    }

    public void setBuryPointEnabled(boolean enabled) {
        buryPointEnabled = enabled;
    }
}
