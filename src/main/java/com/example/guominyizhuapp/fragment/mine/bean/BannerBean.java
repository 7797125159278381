package com.example.guominyizhuapp.fragment.mine.bean;

import com.example.guominyizhuapp.bean.BaseBean;

import java.util.List;

/**
 * getBanner reply: the home banners, each an id and a picture URL.
 */
public class BannerBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String id;
        private String img;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
