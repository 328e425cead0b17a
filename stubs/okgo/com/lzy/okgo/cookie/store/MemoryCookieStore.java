// Stand-in for OkGo 2.x (com.lzy.okgo.cookie.store.MemoryCookieStore): an in-memory cookie store.
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore {
    /**
     * One list serves all hosts, and load filters it with Cookie.matches; OkGo's memory store
     * keeps a separate list for each url host.
     */
    private final List<Cookie> cookies = new ArrayList<>();

    public synchronized void save(List<Cookie> received) {
        for (Cookie c : received) {
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path())) it.remove();
            }
            if (c.expiresAt() > System.currentTimeMillis()) cookies.add(c);
        }
    }

    public synchronized List<Cookie> load(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (c.expiresAt() <= System.currentTimeMillis()) it.remove();
            else if (c.matches(url)) out.add(c);
        }
        return out;
    }

    public synchronized List<Cookie> getAllCookie() {
        return new ArrayList<>(cookies);
    }
}
