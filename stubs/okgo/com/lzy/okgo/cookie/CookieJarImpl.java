// Stand-in for OkGo 2.x (com.lzy.okgo.cookie.CookieJarImpl): OkHttp cookie jar backed by a cookie store; a() = getCookieStore().
package com.lzy.okgo.cookie;

import com.lzy.okgo.cookie.store.b;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {
    private volatile b store;

    public CookieJarImpl(b store) {
        this.store = store;
    }

    public void setStore(b store) {
        this.store = store;
    }

    public b a() {
        return store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.save(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return store.load(url);
    }
}
