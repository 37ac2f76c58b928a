/*
 * Holds a category and a date, both as plain strings with no parsing or checks; each setter simply
 * replaces the stored value.
 */
package com.bratelor.willpromote.entity;

/**
 * 企业历史数据（ecpa/shuangbai/App/queryCompany.json 返回的一项）
 * category 类别
 * date 日期
 */
public class HistoricalDataEnt {
    private String category;
    private String date;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
