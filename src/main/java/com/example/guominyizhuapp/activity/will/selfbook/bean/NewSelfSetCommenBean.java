package com.example.guominyizhuapp.activity.will.selfbook.bean;

/**
 * One entry of the self-written will as saveZishu sends it (Gson-serialised list per category).
 */
public class NewSelfSetCommenBean {
    private String id;
    private String sort;
    private String name;
    private String content;
    private String contentArray;

    public void setId(String id) {
        this.id = id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentArray(String contentArray) {
        this.contentArray = contentArray;
    }
}
