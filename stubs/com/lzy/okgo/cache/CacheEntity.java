// Stand-in for OkGo 3.x: one cached response body and the time it was stored.
package com.lzy.okgo.cache;

import java.io.Serializable;

public class CacheEntity<T> implements Serializable {

    public static final long CACHE_NEVER_EXPIRE = -1;

    private final T data;
    private final long localExpire = System.currentTimeMillis();

    public CacheEntity(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isExpire(long cacheTime) {
        return cacheTime != CACHE_NEVER_EXPIRE && localExpire + cacheTime < System.currentTimeMillis();
    }
}
