package com.example.guominyizhuapp.http;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Reply of OkHttpHelper.post_json, read into T (the anonymous subclass' type argument) and
 * delivered on the main thread: onSuccess when result is "0", onError otherwise or on failure.
 */
public abstract class SpotsCallBack<T> {
    final Type type;

    public SpotsCallBack(Context context) {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);
}
