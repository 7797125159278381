/*
 * Gson fills the public fields from the profile reply, and screens read them directly or through
 * the getters. Every value arrives as a string, including codes and amounts. Checks on level, the
 * state codes and ifWanshan therefore compare text such as "2", not integers. Any key missing from
 * the reply leaves its field null.
 */
package com.example.guominyizhuapp.activity.mine.bean;

import com.example.guominyizhuapp.bean.BaseBean;

/**
 * getUserInfo / Url.getInfo reply: the member's account and profile. level "1" profile incomplete,
 * "2" complete, "3" paid member (until huiyuanEndDate); ifWanshan "1" incomplete, "2" complete;
 * hezuodanweiState / hezuodgerenState "0" none, "1" applied, "2" passed, "3" refused, "4" frozen.
 * The screens read several fields directly, so all are public.
 */
public class UserInfoBean extends BaseBean {
    /**
     * Some values come as name and id pairs (wenhuachengdu, minzu, guoji): the name for display
     * and the id as a separate string.
     */
    public String realName, idCard, sex, birthday, jiguan, wenhuachengduName, wenhuachengduId;
    public String zhiye, minzuName, minzuId, guojiName, guojiId, zhuzhi, address, phone1, phone2;
    /**
     * money is a string, not a number, so any arithmetic on it needs parsing first.
     */
    public String phone3, idCardZheng, idCardFan, renlian, yizhuId, yizengId, money, nickName;
    /**
     * huiyuanEndDate is plain text and is not parsed here. level and the two state fields hold the
     * codes listed above.
     */
    public String phone, headimg, level, huiyuanEndDate, hezuodanweiState, hezuodgerenState;
    public String ifWanshan;

    /**
     * Each getter returns its field as is, null included, so it reads the same value as the public
     * field.
     */
    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWenhuachengduName() {
        return wenhuachengduName;
    }

    public String getWenhuachengduId() {
        return wenhuachengduId;
    }

    public String getZhiye() {
        return zhiye;
    }

    public String getMinzuName() {
        return minzuName;
    }

    public String getMinzuId() {
        return minzuId;
    }

    public String getGuojiName() {
        return guojiName;
    }

    public String getGuojiId() {
        return guojiId;
    }

    public String getZhuzhi() {
        return zhuzhi;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public String getIdCardZheng() {
        return idCardZheng;
    }

    public String getIdCardFan() {
        return idCardFan;
    }

    public String getRenlian() {
        return renlian;
    }

    public String getYizhuId() {
        return yizhuId;
    }

    public String getYizengId() {
        return yizengId;
    }

    public String getMoney() {
        return money;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getLevel() {
        return level;
    }

    public String getHuiyuanEndDate() {
        return huiyuanEndDate;
    }

    public String getHezuodanweiState() {
        return hezuodanweiState;
    }

    public String getHezuodgerenState() {
        return hezuodgerenState;
    }

    public String getIfWanshan() {
        return ifWanshan;
    }
}
