/*
 * One shared instance supplies the client and the main-thread handler. post_json turns the
 * parameters into a form body and queues the request. It then parses the reply into the callback's
 * type and posts exactly one of onSuccess or onError to the main thread.
 */
package com.example.guominyizhuapp.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts form parameters to BaseRetrofit.base_test + url over OkHttp and hands the reply back on
 * the main thread. GetReturnMsg uses the same client.
 */
public class OkHttpHelper {
    /**
     * Created on first use; getInstance is synchronized so that concurrent callers get the same
     * instance.
     */
    private static OkHttpHelper instance;
    /**
     * Every call made through this client waits up to 15 s to connect and 30 s for data.
     */
    public final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * Callbacks go through this handler, so they may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    /** Form body of the non-null values. */
    public static RequestBody form(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            // Null values are dropped; any other value becomes its String.valueOf text, so an
            // Integer 5 is sent as "5".
            if (e.getValue() != null) {
                builder.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return builder.build();
    }

    public <T> void post_json(Context context, String url, Map<String, Object> params, final SpotsCallBack<T> callBack) {
        Request request = new Request.Builder().url(BaseRetrofit.base_test + url).post(form(params)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A network failure has no response, so the code is -1 and the exception is the
                // IOException.
                handler.post(() -> callBack.onError(null, -1, e));
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    String body = response.body().string();
                    JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                    final T t = new Gson().fromJson(json, callBack.type);
                    // Success needs a "result" field equal to "0". For example, {"result":"1"}
                    // gives onError with the HTTP status, often 200, and a null exception, even
                    // though t was parsed.
                    final boolean ok = json.has("result") && "0".equals(json.get("result").getAsString());
                    handler.post(() -> {
                        if (ok) {
                            callBack.onSuccess(response, t);
                        } else {
                            callBack.onError(response, response.code(), null);
                        }
                    });
                } catch (final Exception e) {
                    // A body that is not a JSON object, or one that fails to map to the type, ends
                    // here with the exception passed on.
                    handler.post(() -> callBack.onError(response, response.code(), e));
                }
            }
        });
    }
}
