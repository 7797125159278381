package com.example.guominyizhuapp.http;

import com.google.gson.JsonObject;

/**
 * Receives a GetReturnMsg reply on the main thread.
 */
public interface ReturnMessage {
    void returnJson(JsonObject json);
}
