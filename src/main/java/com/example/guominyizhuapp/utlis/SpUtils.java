/*
 * Keeps the app's string and boolean settings in one private SharedPreferences file, behind a
 * singleton created with the class. Every call looks the file up again through MyApplication's
 * context. Writes use apply, so a later read in the process sees the new value at once while the
 * disk write finishes in the background.
 */
package com.example.guominyizhuapp.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.guominyizhuapp.MyApplication;

/**
 * Key/value settings of the app (SharedPreferences over the application context).
 */
public class SpUtils {
    private static final String NAME = "guominyizhu";
    private static final SpUtils instance = new SpUtils();

    private SpUtils() {
    }

    public static SpUtils getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void deleteKey(String key) {
        sp().edit().remove(key).apply();
    }
}
