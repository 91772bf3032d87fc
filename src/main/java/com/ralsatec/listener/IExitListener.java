/*
 * Two-outcome callback: success without data, or failure with a message.
 */
package com.ralsatec.listener;

public interface IExitListener {
    void onSuccess();

    void onFailed(String message);
}
