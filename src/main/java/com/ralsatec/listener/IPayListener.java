/*
 * Success passes extras, payWay and orderNo; failure adds a code.
 */
package com.ralsatec.listener;

public interface IPayListener {
    void onSuccess(String extras, String payWay, String orderNo);

    void onCancel(String message);

    void onFailed(String code, String message);
}
