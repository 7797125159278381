/*
 * Each constant is appended to BaseRetrofit.base_test, which ends in "/", so the paths have no
 * leading slash; base + "api/getInfo" is the full address.
 */
package com.example.guominyizhuapp.http;

/**
 * Paths for OkHttpHelper.post_json, relative to BaseRetrofit.base_test.
 */
public class Url {
    public static final String getInfo = "api/getInfo";
    public static final String idfaceIdentity = "api/idfaceIdentity";
    public static final String idfaceIdentityOpenVip = "api/idfaceIdentityOpenVip";
    public static final String verifyOcridcard = "api/verifyOcridcard";
    public static final String verifyYingyezhizhao = "api/verifyYingyezhizhao";
}
