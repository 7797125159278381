package com.example.guominyizhuapp.activity.will.register.bean;

import com.example.guominyizhuapp.bean.BaseBean;

/**
 * saveYizhu / changeYizhuInfo reply: the registration's id.
 */
public class WillThreeBean extends BaseBean {
    private String yizhuId;

    public String getYizhuId() {
        return yizhuId;
    }
}
