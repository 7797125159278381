/*
 * A data holder for one cooperating person's record, built on CommenBean so it carries the shared
 * result value as well. Seventeen private fields are reached through getter and setter pairs,
 * while nine more are public and are read and written directly. Callers have to know which style
 * each field uses, because the public ones have no accessors. The same keys can mean different
 * shapes across beans: idCardZheng and idCardFan are private with accessors here, but public
 * fields in HeZuoDanWeiHuiBean.
 */
package com.example.guominyizhuapp.fragment.mine.bean;

import com.example.guominyizhuapp.bean.CommenBean;

/**
 * Extends CommenBean, so any result check used for the unit bean applies to this type in the same
 * way.
 */
public class HeZuoGeRenHuiBean extends CommenBean{

    /**
     * Each of these private fields is exposed only through the get/set pair of the same name
     * further down.
     */
    private String id;
    private String realName;
    private String usedName;
    private String sex;
    /**
     * Unlike HeZuoDanWeiHuiBean, where these two are public fields, here they must be read through
     * getIdCardZheng() and getIdCardFan().
     */
    private String idCardZheng;
    private String idCardFan;
    private String idCard;
    private String dengjizheng;
    private String huzhaohao;
    /**
     * The code code in guoji is stored separately from guojiName below, and no method keeps the
     * two consistent.
     */
    private String guoji;
    private String zhiyezheng;
    private String zhiyeNumber;
    private String renlian;
    private String jianjie;
    private String zhuanchang;
    private String hezuogerenZhiye;
    private String zhuzhi;
    /**
     * From here on the fields are public and have no accessors, so callers read them directly. If
     * a JSON mapper fills them, it fills them by field name just like the private ones.
     */
    public String address;
    public String guojiName;
    public String jujueReason;
    public String gangwei;
    public String birthday;
    /**
     * The three phone numbers are three independent fields rather than a list, so a fourth number
     * would need another field.
     */
    public String phone1;
    public String phone2;
    public String phone3;

    public String getGuoji() {
        return guoji;
    }

    public void setGuoji(String guoji) {
        this.guoji = guoji;
    }

    public String getRenlian() {
        return renlian;
    }

    public void setRenlian(String renlian) {
        this.renlian = renlian;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getZhuanchang() {
        return zhuanchang;
    }

    public void setZhuanchang(String zhuanchang) {
        this.zhuanchang = zhuanchang;
    }

    public String getZhuzhi() {
        return zhuzhi;
    }

    public void setZhuzhi(String zhuzhi) {
        this.zhuzhi = zhuzhi;
    }

    public String getIdCardFan() {
        return idCardFan;
    }

    public void setIdCardFan(String idCardFan) {
        this.idCardFan = idCardFan;
    }

    public String getIdCardZheng() {
        return idCardZheng;
    }

    public void setIdCardZheng(String idCardZheng) {
        this.idCardZheng = idCardZheng;
    }

    public String getDengjizheng() {
        return dengjizheng;
    }

    public void setDengjizheng(String dengjizheng) {
        this.dengjizheng = dengjizheng;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHezuogerenZhiye() {
        return hezuogerenZhiye;
    }

    public void setHezuogerenZhiye(String hezuogerenZhiye) {
        this.hezuogerenZhiye = hezuogerenZhiye;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getZhiyezheng() {
        return zhiyezheng;
    }

    public void setZhiyezheng(String zhiyezheng) {
        this.zhiyezheng = zhiyezheng;
    }

    public String getZhiyeNumber() {
        return zhiyeNumber;
    }

    public void setZhiyeNumber(String zhiyeNumber) {
        this.zhiyeNumber = zhiyeNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHuzhaohao() {
        return huzhaohao;
    }

    public void setHuzhaohao(String huzhaohao) {
        this.huzhaohao = huzhaohao;
    }

    public String getUsedName() {
        return usedName;
    }

    public void setUsedName(String usedName) {
        this.usedName = usedName;
    }
}
