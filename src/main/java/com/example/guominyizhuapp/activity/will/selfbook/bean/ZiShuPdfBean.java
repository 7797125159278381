package com.example.guominyizhuapp.activity.will.selfbook.bean;

import com.example.guominyizhuapp.bean.BaseBean;

/**
 * getZishuPdf reply: where the rendered will can be downloaded.
 */
public class ZiShuPdfBean extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
