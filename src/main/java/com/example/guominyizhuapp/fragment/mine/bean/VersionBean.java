package com.example.guominyizhuapp.fragment.mine.bean;

import com.example.guominyizhuapp.bean.BaseBean;

/**
 * versionUpdate reply: the newest version code (number) and where its apk is (url).
 */
public class VersionBean extends BaseBean {
    public String number;
    public String url;
}
