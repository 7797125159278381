/*
 * Wraps each server endpoint in one method that gathers its arguments into a request body and
 * hands it to one of two private post overloads. The varargs overload turns alternating key/value
 * arguments into a map and passes a form body to the body overload, which sends the request
 * asynchronously, parses the reply and ends in exactly one returnJson call. Callers get no return
 * value; every result, failures included, arrives later through the ReturnMessage.
 */
package com.example.guominyizhuapp.api;

import com.example.guominyizhuapp.http.BaseRetrofit;
import com.example.guominyizhuapp.http.OkHttpHelper;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's server calls. Each posts its parameters (a form; addimg a multipart upload) to
 * BaseRetrofit.base_test + "api/" + the method's name and hands the JSON reply to the
 * ReturnMessage on the main thread; a failed call answers {result:"1", resultNote:"网络错误"}.
 */
public class GetReturnMsg {

    /**
     * keyValues must alternate a String key and its value: an odd count throws
     * ArrayIndexOutOfBoundsException at keyValues[i + 1], and a non-String key throws
     * ClassCastException. A repeated key keeps its last value, and HashMap gives no field order.
     * Example: ("uid", "7", "content", "hi") becomes {uid=7, content=hi}.
     */
    private void post(String name, ReturnMessage rm, Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        // With no pairs the map passed on is empty, which is how versionUpdate and the other
        // parameterless calls post.
        post(name, OkHttpHelper.form(map), rm);
    }

    private void post(String name, RequestBody body, final ReturnMessage rm) {
        final OkHttpHelper helper = OkHttpHelper.getInstance();
        // The path is the method name appended to base_test + "api/"; for getZishu that is
        // base_test + "api/getZishu". No headers are added here.
        Request request = new Request.Builder().url(BaseRetrofit.base_test + "api/" + name).post(body).build();
        // enqueue returns at once and runs the callbacks on an OkHttp worker thread, not the
        // caller's.
        helper.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The HTTP status is not checked: any body that parses as a JSON object is
                // delivered as is, while a missing body, non-JSON text or a top-level array all
                // fall into the catch and reach deliver as null.
                JsonObject json = null;
                try {
                    json = new JsonParser().parse(response.body().string()).getAsJsonObject();
                } catch (Exception ignored) {
                }
                deliver(json);
            }

            private void deliver(JsonObject json) {
                // Parse failures take the same path as network failures, so callers cannot tell
                // the two apart by result.
                final JsonObject reply = json != null ? json : new JsonObject();
                if (json == null) {
                    reply.addProperty("result", "1");
                    reply.addProperty("resultNote", "网络错误");
                }
                // returnJson runs on helper.handler's thread rather than directly inside OkHttp's
                // callback.
                helper.handler.post(() -> rm.returnJson(reply));
            }
        });
    }

    public void login(String phone, String password, ReturnMessage rm) {
        post("login", rm, "phone", phone, "password", password);
    }

    public void updatePwd(String phone, String password, ReturnMessage rm) {
        post("updatePwd", rm, "phone", phone, "password", password);
    }

    public void feedback(String uid, String content, String phone, ReturnMessage rm) {
        post("feedback", rm, "uid", uid, "content", content, "phone", phone);
    }

    public void getNameHeadimg(String uid, String targetUserId, ReturnMessage rm) {
        post("getNameHeadimg", rm, "uid", uid, "targetUserId", targetUserId);
    }

    public void versionUpdate(ReturnMessage rm) {
        post("versionUpdate", rm);
    }

    public void checkPhoneCode(String phone, String code, ReturnMessage rm) {
        post("checkPhoneCode", rm, "phone", phone, "code", code);
    }

    public void sedCode(String phone, ReturnMessage rm) {
        post("sedCode", rm, "phone", phone);
    }

    public void canCellation(String uid, String phone, String code, ReturnMessage rm) {
        post("canCellation", rm, "uid", uid, "phone", phone, "code", code);
    }

    public void getZishu(String uid, ReturnMessage rm) {
        post("getZishu", rm, "uid", uid);
    }

    public void getZishuPdf(String uid, String zishuId, ReturnMessage rm) {
        post("getZishuPdf", rm, "uid", uid, "zishuId", zishuId);
    }

    /**
     * The caller builds this map itself; unlike the varargs calls, its values are typed Object.
     */
    public void saveZishu(Map<String, Object> map, ReturnMessage rm) {
        post("saveZishu", OkHttpHelper.form(map), rm);
    }

    public void verifyIdcard(String idcard, String name, ReturnMessage rm) {
        post("verifyIdcard", rm, "idcard", idcard, "name", name);
    }

    public void updateZiliao(Map<String, String> map, ReturnMessage rm) {
        post("updateZiliao", OkHttpHelper.form(map), rm);
    }

    public void setUserInfo(Map<String, String> map, ReturnMessage rm) {
        post("setUserInfo", OkHttpHelper.form(map), rm);
    }

    public void getToMinZu(ReturnMessage rm) {
        post("getToMinZu", rm);
    }

    public void getToEducation(ReturnMessage rm) {
        post("getToEducation", rm);
    }

    public void getToCountry(ReturnMessage rm) {
        post("getToCountry", rm);
    }

    public void addimg(List<File> files, ReturnMessage rm) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        post("addimg", builder.build(), rm);
    }

    public void verifyOcridcard(String front, String negative, ReturnMessage rm) {
        post("verifyOcridcard", rm, "front", front, "negative", negative);
    }

    public void getToAllKindPrice(ReturnMessage rm) {
        post("getToAllKindPrice", rm);
    }

    public void getUserInfo(String uid, ReturnMessage rm) {
        post("getUserInfo", rm, "uid", uid);
    }

    public void buyVipCreateOrder(String uid, ReturnMessage rm) {
        post("buyVipCreateOrder", rm, "uid", uid);
    }

    public void payOrder(String orderId, ReturnMessage rm) {
        post("payOrder", rm, "orderId", orderId);
    }

    public void getHezuodanwei(String uid, ReturnMessage rm) {
        post("getHezuodanwei", rm, "uid", uid);
    }

    public void applyHezuodanwei(Map<String, String> map, ReturnMessage rm) {
        post("applyHezuodanwei", OkHttpHelper.form(map), rm);
    }

    public void getHezuogeren(String uid, ReturnMessage rm) {
        post("getHezuogeren", rm, "uid", uid);
    }

    public void applyHezuogeren(Map<String, String> map, ReturnMessage rm) {
        post("applyHezuogeren", OkHttpHelper.form(map), rm);
    }

    public void getYizhudengjiPage(Map<String, String> map, ReturnMessage rm) {
        post("getYizhudengjiPage", OkHttpHelper.form(map), rm);
    }

    public void saveYizhu(String uid, String type, ReturnMessage rm) {
        post("saveYizhu", rm, "uid", uid, "type", type);
    }

    public void submitYizhu(String yizhuId, ReturnMessage rm) {
        post("submitYizhu", rm, "yizhuId", yizhuId);
    }

    public void deleteYizhu(String yizhuId, ReturnMessage rm) {
        post("deleteYizhu", rm, "yizhuId", yizhuId);
    }

    public void changeYizhuInfo(String yizhuId, ReturnMessage rm) {
        post("changeYizhuInfo", rm, "yizhuId", yizhuId);
    }

    public void getBanner(ReturnMessage rm) {
        post("getBanner", rm);
    }
}
