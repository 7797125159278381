package com.example.guominyizhuapp.fragment.will.dengji.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the registration detail: its name and its view type (1 to 9).
 */
public class WillRegisterDetailBean implements MultiItemEntity {
    private String name;
    private int itemType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
