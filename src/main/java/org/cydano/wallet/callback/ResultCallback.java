package org.cydano.wallet.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo callback whose body is the response JSON parsed with Gson into the type argument of the
 * anonymous subclass, e.g. {@code new ResultCallback<TokenBalanceResponse>() {...}}.
 */
public abstract class ResultCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try (ResponseBody body = response.body()) {
            return new Gson().fromJson(body.charStream(), type);
        }
    }
}
