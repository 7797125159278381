package com.example.guominyizhuapp.activity.will.register.bean;

/**
 * One tab of WillRegisterActivity's step list: its name and whether it is marked.
 */
public class WillSelectBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
