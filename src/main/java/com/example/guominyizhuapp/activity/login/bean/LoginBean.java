package com.example.guominyizhuapp.activity.login.bean;

import com.example.guominyizhuapp.bean.BaseBean;

/**
 * login reply: the user id and the IM token.
 */
public class LoginBean extends BaseBean {
    private String uid;
    private String rongToken;

    public String getUid() {
        return uid;
    }

    public String getRongToken() {
        return rongToken;
    }
}
