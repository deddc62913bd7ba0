// Stand-in for OkGo 3.x: request builder base, runs the call on OkHttp and delivers callbacks on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = CacheEntity.CACHE_NEVER_EXPIRE;

    public Request(String url) {
        this.url = url;
    }

    /** The method, URL and body of the request; the tag is added by {@link #build()}. */
    protected abstract okhttp3.Request.Builder builder();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = params.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, ?> map, boolean... isReplace) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) params(entry.getKey(), String.valueOf(entry.getValue()), isReplace);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** The URL with the parameters appended as a URL-encoded query. */
    protected String getUrlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) builder.addQueryParameter(entry.getKey(), value);
        }
        return builder.build().toString();
    }

    private okhttp3.Request build() {
        return builder().tag(tag).build();
    }

    /** Synchronous call: the raw response, no conversion and no cache. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(build()).execute();
    }

    /**
     * Asynchronous call. On the main thread: onStart, onCacheSuccess (FIRST_CACHE_THEN_REQUEST with a
     * live entry), then onSuccess or onError, then onFinish. A cancelled call gets no result callback.
     */
    @SuppressWarnings("unchecked")
    public void execute(final Callback<T> callback) {
        Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> callback.onStart(this));
        final okhttp3.Request request;
        try {
            request = build();
        } catch (Throwable t) {
            deliver(callback, null, new Response<>(null, t));
            return;
        }
        final String key = cacheKey != null ? cacheKey : request.url().toString();
        // Only FIRST_CACHE_THEN_REQUEST reads or writes the cache in this stub, and every other
        // mode acts as NO_CACHE. In OkGo, REQUEST_FAILED_READ_CACHE and IF_NONE_CACHE_REQUEST also
        // use the cache.
        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            CacheEntity<?> entity = CacheManager.getInstance().get(key);
            if (entity != null && !entity.isExpire(cacheTime)) {
                Response<T> cached = new Response<>((T) entity.getData(), null);
                delivery.post(() -> callback.onCacheSuccess(cached));
            }
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried up to getRetryCount times, whereas OkGo retries only
                // on SocketTimeoutException.
                if (!call.isCanceled() && retries++ < OkGo.getInstance().getRetryCount()) {
                    call.clone().enqueue(this);
                } else {
                    deliver(callback, call, new Response<>(null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                if (raw.code() == 404 || raw.code() >= 500) {
                    raw.close();
                    deliver(callback, call, new Response<>(null, HttpException.NET_ERROR()));
                    return;
                }
                try {
                    T body = callback.convertResponse(raw);
                    if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                        CacheManager.getInstance().replace(key, new CacheEntity<>(body));
                    }
                    deliver(callback, call, new Response<>(body, null));
                } catch (Throwable t) {
                    deliver(callback, call, new Response<>(null, t));
                }
            }
        });
    }

    private void deliver(Callback<T> callback, Call call, Response<T> response) {
        if (call != null && call.isCanceled()) return;
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
