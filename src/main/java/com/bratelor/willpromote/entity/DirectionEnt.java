/*
 * Holds one guide entry's title and content as set. GuideDetailsAda reads both getters for each
 * row.
 */
package com.bratelor.willpromote.entity;

/**
 * 办事指南条目：标题和内容
 */
public class DirectionEnt {
    //标题
    private String title;
    //内容
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
