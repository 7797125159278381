package com.example.guominyizhuapp.bean;

/**
 * The envelope of every server reply: result "0" for success, resultNote for the message.
 */
public class BaseBean {
    public String result;
    public String resultNote;

    public String getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }
}
