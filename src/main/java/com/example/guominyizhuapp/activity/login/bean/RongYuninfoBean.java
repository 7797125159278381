package com.example.guominyizhuapp.activity.login.bean;

import com.example.guominyizhuapp.bean.BaseBean;

/**
 * getNameHeadimg reply: name and picture of an IM user.
 */
public class RongYuninfoBean extends BaseBean {
    private String nickName;
    private String headimg;

    public String getNickName() {
        return nickName;
    }

    public String getHeadimg() {
        return headimg;
    }
}
