package com.example.guominyizhuapp.fragment.will.dengji.bean;

import com.example.guominyizhuapp.bean.BaseBean;

import java.util.List;

/**
 * getYizhudengjiPage reply: one page of a member's registrations of one kind, and how many there
 * are in all.
 */
public class WillOneListFragmentBean extends BaseBean {
    private int totalCount;
    private List<DataListBean> dataList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One registration: bianma its number, danhao the parcel number of the sent papers, state
     * "0" draft, "1" submitted ... "7" (see the lists' handling).
     */
    public static class DataListBean {
        private String id;
        private String bianma;
        private String danhao;
        private String state;

        public String getId() {
            return id;
        }

        public String getBianma() {
            return bianma;
        }

        public String getDanhao() {
            return danhao;
        }

        public String getState() {
            return state;
        }
    }
}
