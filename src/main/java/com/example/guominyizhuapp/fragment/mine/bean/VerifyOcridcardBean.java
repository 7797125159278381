/*
 * Holds the person fields read from the ID card photos in the verifyOcridcard reply. Each getter
 * returns its field as received, and a field the reply leaves out stays null.
 */
package com.example.guominyizhuapp.fragment.mine.bean;

import com.example.guominyizhuapp.bean.BaseBean;

/**
 * verifyOcridcard reply: what was read from the ID card photos.
 */
public class VerifyOcridcardBean extends BaseBean {
    private String name;
    private String idcard;
    private String birthday;
    private String sex;

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }
}
