// Stand-in for OkGo 2.x (com.lzy.okgo.cookie.CookieJarImpl): OkHttp cookie jar backed by a cookie store.
package com.lzy.okgo.cookie;

import com.lzy.okgo.cookie.store.MemoryCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {
    private volatile MemoryCookieStore store;

    /**
     * This stub accepts null without a check; OkGo's constructor throws IllegalArgumentException
     * for a null store.
     */
    public CookieJarImpl(MemoryCookieStore store) {
        this.store = store;
    }

    public void setStore(MemoryCookieStore store) {
        this.store = store;
    }

    public MemoryCookieStore getCookieStore() {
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
