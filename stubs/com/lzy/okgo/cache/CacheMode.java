// Stand-in for OkGo 3.x: cache policies (no cache, or cached entry first then the network).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
