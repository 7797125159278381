package com.example.guominyizhuapp.activity.login.bean;

import com.example.guominyizhuapp.bean.BaseBean;

/**
 * sedCode / checkPhoneCode reply.
 */
public class GetPhoneCodeBean extends BaseBean {
}
