// Stand-in for OkGo 2.x (com.lzy.okgo): global setup, request factory, per-tag cancel, over OkHttp 3.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    private static OkGo instance;

    private final CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());
    private OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).build();
    private int retryCount;
    private boolean logException;
    private String logTag = "OkGo";
    private final Set<Call> calls = Collections.newSetFromMap(new ConcurrentHashMap<Call, Boolean>());

    /** a fresh client and cookie jar for the application's process */
    public static synchronized void init(Application app) {
        // The application is not kept in this stub, while OkGo stores it as its context.
        instance = new OkGo();
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Every request goes to the address in system property deal.server when it is set (path and query kept). */
    public static HttpUrl target(String url) {
        HttpUrl u = HttpUrl.get(url);
        String server = System.getProperty("deal.server");
        if (server == null || server.isEmpty()) return u;
        HttpUrl s = HttpUrl.get(server);
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
    }

    public OkGo debug(final String tag, final Level level, boolean isLogException) {
        logTag = tag;
        logException = isLogException;
        // This interceptor logs only the method, URL and status code, while OkGo's logging
        // interceptor can also log headers and bodies. Each call to debug adds one more
        // interceptor.
        client = client.newBuilder().addInterceptor(chain -> {
            Request r = chain.request();
            Logger.getLogger(tag).log(level, "--> " + r.method() + " " + r.url());
            Response resp = chain.proceed(r);
            Logger.getLogger(tag).log(level, "<-- " + resp.code() + " " + r.url());
            return resp;
        }).build();
        return this;
    }

    /** read timeout (ms) */
    public OkGo setReadTimeOut(long ms) {
        client = client.newBuilder().readTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    /** write timeout (ms) */
    public OkGo setWriteTimeOut(long ms) {
        client = client.newBuilder().writeTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    /** connect timeout (ms) */
    public OkGo setConnectTimeout(long ms) {
        client = client.newBuilder().connectTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    /** cache time (ms): nothing is kept */
    public OkGo setCacheTime(long ms) {
        return this;
    }

    /** retry count */
    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    /** cookie store */
    public OkGo setCookieStore(MemoryCookieStore store) {
        cookieJar.setStore(store);
        return this;
    }

    /** cookie jar */
    public CookieJarImpl getCookieJar() {
        return cookieJar;
    }

    public OkGo setCertificates(InputStream... certificates) throws Exception {
        if (certificates == null || certificates.length == 0) return this;
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        for (int i = 0; i < certificates.length; i++) {
            ks.setCertificateEntry("c" + i, cf.generateCertificate(certificates[i]));
            certificates[i].close();
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        client = client.newBuilder().sslSocketFactory(ssl.getSocketFactory(), (X509TrustManager) tmf.getTrustManagers()[0]).build();
        return this;
    }

    /** cancels the calls of this tag still running or waiting to answer; they answer nothing */
    public void cancelTag(Object tag) {
        for (Call call : calls) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }

    public Set<Call> getCalls() {
        return calls;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void logError(Exception e) {
        if (logException) Logger.getLogger(logTag).log(Level.WARNING, "request failed", e);
    }
}
