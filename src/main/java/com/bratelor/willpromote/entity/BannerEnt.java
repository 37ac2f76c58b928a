package com.bratelor.willpromote.entity;

/**
 * 首页轮播图实体类
 * id 主键
 * image 图片路径
 */
public class BannerEnt {
    private int id;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
