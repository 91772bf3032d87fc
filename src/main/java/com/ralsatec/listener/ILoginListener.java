/*
 * Three-outcome callback: success with UserInfo, cancellation, or failure message.
 */
package com.ralsatec.listener;

import com.ralsatec.bean.UserInfo;

public interface ILoginListener {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message);
}
