/*
 * Result bean adding a url string to what BaseBean carries.
 */
package com.example.guominyizhuapp.bean;

public class ResultBean extends BaseBean {
    public String url;
}
