package com.example.guominyizhuapp;

import android.app.Application;
import android.content.Context;

import com.example.guominyizhuapp.http.BaseRetrofit;

public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The server address is a setting (res/values/config.xml).
        BaseRetrofit.base_test = getString(R.string.base_url);
    }

    /** The application context, for helpers that are called without one (SpUtils, BitmapUtil). */
    public static Context getContext() {
        return context;
    }
}
