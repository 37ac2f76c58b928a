package com.bratelor.willpromote.entity;

/**
 * 首页轮播图实体类（轮播图的请求结果只被解析保存，未读取任何字段）
 */
public class BannerEnt {
}
