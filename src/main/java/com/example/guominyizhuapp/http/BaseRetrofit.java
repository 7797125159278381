package com.example.guominyizhuapp.http;

/**
 * The server address. It is a setting: MyApplication copies R.string.base_url (res/values/config.xml)
 * into base_test at start; tests point it at the in-process server stand-in. Ends with "/".
 */
public class BaseRetrofit {
    public static String base_test;
}
