/*
 * Holds two String values for one company through a plain getter and setter each, with no checks,
 * and both start as null.
 */
package com.bratelor.willpromote.entity;

public class EnterpriseInformationEnt {
    //企业名称
    private String qiYeMingCheng;
    //信誉等级
    private String xinYongDengJi;

    public String getQiYeMingCheng() {
        return qiYeMingCheng;
    }

    public void setQiYeMingCheng(String qiYeMingCheng) {
        this.qiYeMingCheng = qiYeMingCheng;
    }

    public String getXinYongDengJi() {
        return xinYongDengJi;
    }

    public void setXinYongDengJi(String xinYongDengJi) {
        this.xinYongDengJi = xinYongDengJi;
    }
}
