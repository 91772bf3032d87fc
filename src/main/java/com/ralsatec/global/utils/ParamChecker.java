/*
 * Argument guard: a null value throws IllegalArgumentException whose message names the parameter.
 */
package com.ralsatec.global.utils;

public final class ParamChecker {
    private ParamChecker() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}
