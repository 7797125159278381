/*
 * A serializable tree for a self-written will. It holds a top-level code and a list of groups;
 * each group has a name, an id, a selection flag and a list of entries, and each entry has an id,
 * a sort value, a name, text content, a JSON string of input values and its own selection flag.
 * Every class in the tree implements Serializable, so the whole tree can travel as one Intent
 * extra.
 */
package com.example.guominyizhuapp.activity.will.selfbook.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The self-written will as the two list screens hold it: one group (DatasBean) per property type,
 * its entries (GoodsBean) below. Passed to the preview as the "list" extra.
 */
public class NewSelfDataBean implements Serializable {
    private int code;
    /**
     * datas is null until setDatas is called, and getDatas returns the held list itself, so
     * changes through it edit this bean.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Only DatasBean is Cloneable; GoodsBean has no clone of its own.
     */
    public static class DatasBean implements Serializable, Cloneable {
        /** property type code 0–9, as EditCclxAct picks its arrays */
        public int type;
        private String store_name;
        private String store_id;
        /**
         * isSelect_shop starts false, so a new group is unselected until setIsSelect_shop(true).
         */
        private boolean isSelect_shop;
        private List<GoodsBean> goods;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        /**
         * Java serialization writes the fields directly, so the getIsSelect_shop accessor name
         * does not affect it.
         */
        public boolean getIsSelect_shop() {
            return isSelect_shop;
        }

        public void setIsSelect_shop(boolean isSelect_shop) {
            this.isSelect_shop = isSelect_shop;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        @Override
        public DatasBean clone() {
            try {
                // Object.clone makes a shallow copy. The copy shares the same goods list and
                // GoodsBean objects, so adding, removing or editing entries on either side shows
                // in both; only type, store_name, store_id and isSelect_shop are separate.
                return (DatasBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // This cannot be reached, because the class implements Cloneable.
                throw new AssertionError(e);
            }
        }

        public static class GoodsBean implements Serializable {
            private String id;
            /**
             * sort is a String, so comparing it as text orders "10" before "9".
             */
            private String sort;
            private String name;
            private String content;
            /** the entry's input values as a JSON string array (EditCclxAct) */
            private String contentArray;
            /**
             * isSelect starts false for every new entry.
             */
            private boolean isSelect;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContentArray() {
                return contentArray;
            }

            public void setContentArray(String contentArray) {
                this.contentArray = contentArray;
            }

            public boolean getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
