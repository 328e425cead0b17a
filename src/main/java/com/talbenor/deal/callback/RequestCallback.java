package com.talbenor.deal.callback;

/**
 * Http网络请求回调接口
 */

public interface RequestCallback extends HttpCallback {

    /**
     * 网络请求成功
     */
    void onSuccess(Object result);

    /**
     * 网络请求失败
     */
    void onError(int status,String msg);

}
