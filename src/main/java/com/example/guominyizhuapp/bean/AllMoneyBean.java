package com.example.guominyizhuapp.bean;

/**
 * getToAllKindPrice: vipYue is the number of months one membership payment covers.
 */
public class AllMoneyBean extends BaseBean {
    private String vipYue;

    public String getVipYue() {
        return vipYue;
    }
}
