// Stand-in for OkGo 2.x (com.lzy.okgo.callback.StringCallback): the body as a String, called on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String s, Call call, Response response);

    /** the kept copy of the last answer (FIRST_CACHE_THEN_REQUEST), before the network's */
    public void onCacheSuccess(String s, Call call) {
    }

    public void onError(Call call, Response response, Exception e) {
    }
}
