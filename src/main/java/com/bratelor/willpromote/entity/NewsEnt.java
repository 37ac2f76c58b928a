/*
 * Holds one news item's title, date and url as strings. NewsAda displays the title and date and
 * prefixes url with the server address when it opens the detail page.
 */
package com.bratelor.willpromote.entity;

/**
 * 新闻实体类
 * title 标题
 * date 发布日期
 * url 文章页面路径（以/开头，拼在服务器地址后）
 */
public class NewsEnt {
    private String title;
    private String date;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
