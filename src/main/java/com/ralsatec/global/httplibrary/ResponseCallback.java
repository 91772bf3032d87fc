package com.ralsatec.global.httplibrary;

import com.ralsatec.global.domain.BaseResponse;

/**
 * The outcome of one server request, delivered on the main thread.
 */
public interface ResponseCallback<T extends BaseResponse> {
    /**
     * A new, empty object that the reply is parsed into.
     */
    T getResponseResultObject();

    void onFailure(int errorCode, String errorMessage);

    /**
     * @param codeIsValid whether the reply's code is 0
     */
    void onSuccess(T response, boolean codeIsValid);
}
