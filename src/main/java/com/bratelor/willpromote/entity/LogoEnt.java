/*
 * Single-field holder for the url string of one uploaded file.
 */
package com.bratelor.willpromote.entity;

/**
 * 上传图片返回的文件信息（kernel/fm/upload.json 的数组元素）
 */
public class LogoEnt {

    /**
     * 文件在服务器上的地址
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
