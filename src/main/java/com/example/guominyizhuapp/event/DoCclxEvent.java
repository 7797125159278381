/*
 * Event carrying a content string, a second string named contentArray, and a group and child
 * position, all given at construction. Setters let a receiver change any of the four values
 * afterwards.
 */
package com.example.guominyizhuapp.event;

public class DoCclxEvent {

    private String content;
    private String contentArray;
    private int groupPosition;
    private int childPosition;

    public DoCclxEvent(String content, String contentArray,int groupPosition,int childPosition) {
        this.content = content;
        this.contentArray = contentArray;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentArray() {
        return contentArray;
    }

    public void setContentArray(String contentArray) {
        this.contentArray = contentArray;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
