/*
 * Callback with a bare success and a failure carrying its message.
 */
package com.ralsatec.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String message);
}
