/*
 * Mirrors the nested shape of the verifyYingyezhizhao reply: data wraps columnResultList, and each
 * entry of that list is a key/value pair rather than a fixed field. A caller therefore finds a
 * value such as company_name by scanning the list for its columnKey, after checking that data and
 * the list are not null.
 */
package com.example.guominyizhuapp.fragment.mine.bean;

import com.example.guominyizhuapp.bean.BaseBean;

import java.util.List;

/**
 * verifyYingyezhizhao reply: the fields read from the business licence photo
 * (data.columnResultList of {columnKey, columnValue}, e.g. credit_code, company_name).
 */
public class YingYeZhiZhaoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ColumnResultListBean> columnResultList;

        public List<ColumnResultListBean> getColumnResultList() {
            return columnResultList;
        }
    }

    /**
     * One recognised item; columnKey says which licence field it is and columnValue holds its
     * text.
     */
    public static class ColumnResultListBean {
        private String columnKey;
        private String columnValue;

        public String getColumnKey() {
            return columnKey;
        }

        public String getColumnValue() {
            return columnValue;
        }
    }
}
