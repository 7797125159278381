/*
 * Gson fills money and orderId from the order-creation reply as strings. Either one is null when
 * its key is missing.
 */
package com.example.guominyizhuapp.activity.will.check.bean;

import com.example.guominyizhuapp.bean.BaseBean;

/**
 * buyVipCreateOrder reply: the order and its price.
 */
public class SanJiOrderCreatBean extends BaseBean {
    private String money;
    private String orderId;

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }
}
