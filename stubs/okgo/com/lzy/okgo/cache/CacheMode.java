// Stand-in for OkGo 2.x (com.lzy.okgo.cache.CacheMode): how a request uses the kept copy of its last answer.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE, FIRST_CACHE_THEN_REQUEST
}
