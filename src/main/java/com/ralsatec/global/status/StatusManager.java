/*
 * A singleton set of LoginStatus flags. Each method synchronizes on the instance, so a check
 * followed by a clear, as in endPreToken, is two separately locked calls.
 */
package com.ralsatec.global.status;

import java.util.EnumSet;
import java.util.Set;

/**
 * The login statuses in force; each is cleared when its work ends.
 */
public final class StatusManager {

    private static final StatusManager INSTANCE = new StatusManager();

    private final Set<LoginStatus> statuses = EnumSet.noneOf(LoginStatus.class);

    private StatusManager() {
    }

    public static StatusManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setStatus(LoginStatus status) {
        statuses.add(status);
    }

    public synchronized boolean hasStatus(LoginStatus status) {
        return statuses.contains(status);
    }

    public synchronized void clearStatus(LoginStatus status) {
        statuses.remove(status);
    }
}
