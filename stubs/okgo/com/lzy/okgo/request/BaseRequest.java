// Stand-in for OkGo 2.x (com.lzy.okgo.request.BaseRequest): builds the OkHttp request, runs it, answers on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected HttpParams params = new HttpParams();
    private Object tag;
    private long readTimeout = -1, writeTimeout = -1, connectTimeout = -1;
    private OkGo go;

    BaseRequest(String url) {
        this.url = url;
    }

    protected abstract Request.Builder build(HttpUrl url);

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** read timeout (ms) */
    public R readTimeOut(long ms) {
        readTimeout = ms;
        return (R) this;
    }

    /** write timeout (ms) */
    public R writeTimeOut(long ms) {
        writeTimeout = ms;
        return (R) this;
    }

    /** connect timeout (ms) */
    public R connTimeOut(long ms) {
        connectTimeout = ms;
        return (R) this;
    }

    /** cache time (ms): nothing is kept */
    public R cacheTime(long ms) {
        return (R) this;
    }

    /** cache mode: nothing is kept */
    public R cacheMode(CacheMode mode) {
        return (R) this;
    }

    public R params(HttpParams params) {
        // The given object replaces the request's params in this stub, while OkGo merges them into
        // the params already set.
        this.params = params;
        return (R) this;
    }

    public void execute(final StringCallback callback) {
        go = OkGo.getInstance();
        OkHttpClient client = go.getClient();
        if (readTimeout >= 0 || writeTimeout >= 0 || connectTimeout >= 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeout >= 0) b.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            if (writeTimeout >= 0) b.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            if (connectTimeout >= 0) b.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        final Call call = client.newCall(build(OkGo.target(url)).tag(tag).build());
        go.getCalls().add(call);
        call.enqueue(new Callback() {
            int retries;

            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && retries++ < go.getRetryCount()) {
                    Call next = c.clone();
                    go.getCalls().add(next);
                    go.getCalls().remove(c);
                    next.enqueue(this);
                    return;
                }
                deliver(c, null, null, e, callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(c, body, response, null, callback);
                    } else {
                        deliver(c, null, response, new IOException("HTTP " + response.code()), callback);
                    }
                } catch (IOException e) {
                    deliver(c, null, response, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Call call, final String body, final Response response, final Exception e,
                                final StringCallback callback) {
        go.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                go.getCalls().remove(call);
                if (call.isCanceled()) return;
                if (e == null) {
                    callback.onSuccess(body, call, response);
                } else {
                    go.logError(e);
                    callback.onError(call, response, e);
                }
            }
        });
    }
}
