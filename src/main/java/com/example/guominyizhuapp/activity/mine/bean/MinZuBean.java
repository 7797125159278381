/*
 * Gson builds a list of {id, name} choices from the reply. DataListBean is a static nested class,
 * so Gson can create it without an outer instance.
 */
package com.example.guominyizhuapp.activity.mine.bean;

import com.example.guominyizhuapp.bean.BaseBean;

import java.util.List;

/**
 * getToMinZu / getToEducation / getToCountry reply: a list of {id, name}.
 */
public class MinZuBean extends BaseBean {
    /**
     * Null when the reply has no dataList key.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
