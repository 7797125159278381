package com.example.guominyizhuapp.bean;

/**
 * addimg: object is the URL of the uploaded file.
 */
public class UpPictureBean extends BaseBean {
    private String object;

    public String getObject() {
        return object;
    }
}
