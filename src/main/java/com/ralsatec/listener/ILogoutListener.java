/*
 * Two-outcome callback: bare success, or failure described by a message.
 */
package com.ralsatec.listener;

public interface ILogoutListener {
    void onSuccess();

    void onFailed(String message);
}
