/*
 * A data holder for one cooperating unit's record, which HzdgInfoAct fills by passing the whole
 * JSON response to Gson. Gson matches JSON keys to field names and sets both the private fields
 * and the public ones. The inherited result value gates whether the caller reads any of the
 * fields. Most fields are reached through getter and setter pairs, but four are public fields read
 * directly.
 */
package com.example.guominyizhuapp.fragment.mine.bean;

import com.example.guominyizhuapp.bean.CommenBean;

/**
 * Inherits getResult() from CommenBean, and HzdgInfoAct reads no other field unless that result
 * equals "0".
 */
public class HeZuoDanWeiHuiBean extends CommenBean{

    /**
     * Plain Gson maps by field name, so renaming any field here silently leaves it null unless the
     * JSON key changes too.
     */
    private String id;
    private String name;
    private String xinyongdaima;
    private String area;
    private String address;
    private String kahao;
    private String dengjizheng;
    private String yewufanwei;
    private String chengbanren;
    private String faren;
    private String chengbanrenPhone;
    private String farenPhone;
    private String jianjie;
    private String zhiyezheng;
    /**
     * HzdgInfoAct passes this value to Glide's load(), so it must hold something Glide can load,
     * such as an image URL.
     */
    private String yingyezhizhao;
    private String renlian;

    public String getRenlian() {
        return renlian;
    }

    public void setRenlian(String renlian) {
        this.renlian = renlian;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getYewufanwei() {
        return yewufanwei;
    }

    public void setYewufanwei(String yewufanwei) {
        this.yewufanwei = yewufanwei;
    }

    public String getChengbanren() {
        return chengbanren;
    }

    public void setChengbanren(String chengbanren) {
        this.chengbanren = chengbanren;
    }

    public String getChengbanrenPhone() {
        return chengbanrenPhone;
    }

    public void setChengbanrenPhone(String chengbanrenPhone) {
        this.chengbanrenPhone = chengbanrenPhone;
    }

    public String getFaren() {
        return faren;
    }

    public void setFaren(String faren) {
        this.faren = faren;
    }

    public String getDengjizheng() {
        return dengjizheng;
    }

    public void setDengjizheng(String dengjizheng) {
        this.dengjizheng = dengjizheng;
    }

    public String getXinyongdaima() {
        return xinyongdaima;
    }

    public void setXinyongdaima(String xinyongdaima) {
        this.xinyongdaima = xinyongdaima;
    }

    public String getKahao() {
        return kahao;
    }

    public void setKahao(String kahao) {
        this.kahao = kahao;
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

    public String getFarenPhone() {
        return farenPhone;
    }

    public void setFarenPhone(String farenPhone) {
        this.farenPhone = farenPhone;
    }
    
    /**
     * These four have no accessors. HzdgInfoAct reads idCardZheng and idCardFan directly as Glide
     * image sources, shows lianxidianhua as text, and shows jujueReason only when it is non-empty.
     */
    public String idCardZheng;
    public String idCardFan;
    public String jujueReason;
    public String lianxidianhua;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYingyezhizhao() {
        return yingyezhizhao;
    }

    public void setYingyezhizhao(String yingyezhizhao) {
        this.yingyezhizhao = yingyezhizhao;
    }
}
