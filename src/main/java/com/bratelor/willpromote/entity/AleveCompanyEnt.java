/*
 * Mutable holder for four String values about one company, each read and written through plain
 * accessors. Only XinYongXingJi has a non-null starting value.
 */
package com.bratelor.willpromote.entity;

public class AleveCompanyEnt {

    private static final long serialVersionUID = 1L;
    /**
     * 信用星级
     */
    private String XinYongXingJi="0";
    /**
     * 企业名称
     */
    private String QiYeMingCheng;
    /**
     * 信用等级
     */
    private String XinYongDengJi;

    /**
     * 头像路径
     */
    private String logopath;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getLogopath() {
        return logopath;
    }

    public void setLogopath(String logopath) {
        this.logopath = logopath;
    }

    public String getQiYeMingCheng() {
        return QiYeMingCheng;
    }

    public void setQiYeMingCheng(String qiYeMingCheng) {
        QiYeMingCheng = qiYeMingCheng;
    }

    public String getXinYongDengJi() {
        return XinYongDengJi;
    }

    public void setXinYongDengJi(String xinYongDengJi) {
        XinYongDengJi = xinYongDengJi;
    }

    public String getXinYongXingJi() {
        return XinYongXingJi;
    }

    public void setXinYongXingJi(String xinYongXingJi) {
        XinYongXingJi = xinYongXingJi;
    }

}
