/*
 * Callback for HttpManager requests: a parsed result, or an error code with its message.
 */
package com.talbenor.deal.callback;

/**
 * 网络请求回调接口
 */

public interface HttpCallback {
    void onSuccess(Object result);

    void onError(int errorCode, String message);
}
