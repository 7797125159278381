/*
 * Holds the self-written will read back from the server: its id plus one list per property
 * category. Every list has its own element type, but each is an empty subclass of Entry, so all
 * entries carry the same five string fields and can be handled alike through Entry. The class has
 * only getters, so values arrive only through whatever fills the fields from the reply JSON.
 */
package com.example.guominyizhuapp.activity.will.selfbook.bean;

import com.example.guominyizhuapp.bean.BaseBean;

import java.util.List;

/**
 * getZishu reply: the member's self-written will (its id and the entries of each property type).
 */
public class NewSelftGetinfoBean extends BaseBean {
    private String id;
    /**
     * A category that is never filled in keeps the Java default null rather than an empty list, so
     * check before iterating any of these lists.
     */
    private List<BudongchanBean> budongchan;
    private List<CunkuanBean> cunkuan;
    private List<CheliangBean> cheliang;
    private List<ZhaiquanBean> zhaiquan;
    private List<ShangshigongsiBean> shangshigongsi;
    private List<FeishangshigongsiBean> feishangshigongsi;
    private List<GuizhongwupinBean> guizhongwupin;
    private List<LicaiBean> licai;
    private List<ZhishiBean> zhishi;
    private List<QitaBean> qita;

    public String getId() {
        return id;
    }

    public List<BudongchanBean> getBudongchan() {
        return budongchan;
    }

    public List<CunkuanBean> getCunkuan() {
        return cunkuan;
    }

    public List<CheliangBean> getCheliang() {
        return cheliang;
    }

    public List<ZhaiquanBean> getZhaiquan() {
        return zhaiquan;
    }

    public List<ShangshigongsiBean> getShangshigongsi() {
        return shangshigongsi;
    }

    public List<FeishangshigongsiBean> getFeishangshigongsi() {
        return feishangshigongsi;
    }

    public List<GuizhongwupinBean> getGuizhongwupin() {
        return guizhongwupin;
    }

    public List<LicaiBean> getLicai() {
        return licai;
    }

    public List<ZhishiBean> getZhishi() {
        return zhishi;
    }

    public List<QitaBean> getQita() {
        return qita;
    }

    /** One saved entry; the ten property types share this shape. */
    public static class Entry {
        /**
         * These are the same five field names as NewSelfSetCommenBean, so an entry read here can
         * be copied field by field into the bean that saveZishu sends.
         */
        private String id;
        /**
         * sort is text: comparing it as a String puts "10" before "9", so parse it first if
         * numeric order is needed.
         */
        private String sort;
        private String name;
        private String content;
        private String contentArray;

        public String getId() {
            return id;
        }

        public String getSort() {
            return sort;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getContentArray() {
            return contentArray;
        }
    }

    /**
     * The ten subclasses add no members; they only give each list of the outer class its own
     * element type.
     */
    public static class BudongchanBean extends Entry {
    }

    public static class CunkuanBean extends Entry {
    }

    public static class CheliangBean extends Entry {
    }

    public static class ZhaiquanBean extends Entry {
    }

    public static class ShangshigongsiBean extends Entry {
    }

    public static class FeishangshigongsiBean extends Entry {
    }

    public static class GuizhongwupinBean extends Entry {
    }

    public static class LicaiBean extends Entry {
    }

    public static class ZhishiBean extends Entry {
    }

    public static class QitaBean extends Entry {
    }
}
