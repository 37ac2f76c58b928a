/*
 * Mutable holder for one company record made of String fields, each with its own getter and setter
 * and no logic. Several fields are separate even though they look alike: CompanyName and company,
 * XYXJ and xj, and date and CDate each keep their own value, so setting one never changes the
 * other. Every field starts as null.
 */
package com.bratelor.willpromote.entity;

public class GazellaCompanyEnt {

    /**
     * 企业名称
     */
    private String CompanyName;
    /**
     * 信用等级
     */
    private String XYDJ;
    /**
     * 信用星级
     */
    private String XYXJ;
    /**
     * 评审机构
     */
    private String PSJG;
    /**
     * 评价单位
     */
    private String PJcompany;
    /**
     * 创建时间
     */
    private String date;
    /**
     * xj, Aj and company are stored separately from XYXJ, XYDJ and CompanyName, so code that fills
     * one set leaves the other null.
     */
    private String xj;
    private String Aj;
    private String company;

    private String kaishi;

    /**
     * 法人单位名称
     */
    private String FaRenDanWeiMC;

    private String WorkFlowTaskKey;

    private String NianFen;

    /**
     * These accessors use CDate, which is declared further down. Java allows a method to refer to
     * a field declared after it, so the position has no effect.
     */
    public String getCDate() {
        return CDate;
    }

    public void setCDate(String CDate) {
        this.CDate = CDate;
    }

    private String CDate;

    public String getCompanyName() {
        return CompanyName;
    }

    /**
     * The parameter differs from the field only in letter case, so the bare name on the left
     * already means the field and needs no this.
     */
    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getXYDJ() {
        return XYDJ;
    }

    public void setXYDJ(String XYDJ) {
        this.XYDJ = XYDJ;
    }

    public String getXYXJ() {
        return XYXJ;
    }

    public void setXYXJ(String XYXJ) {
        this.XYXJ = XYXJ;
    }

    public String getPSJG() {
        return PSJG;
    }

    public void setPSJG(String PSJG) {
        this.PSJG = PSJG;
    }

    public String getPJcompany() {
        return PJcompany;
    }

    public void setPJcompany(String PJcompany) {
        this.PJcompany = PJcompany;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getXj() {
        return xj;
    }

    public void setXj(String xj) {
        this.xj = xj;
    }

    public String getAj() {
        return Aj;
    }

    /**
     * The same case difference lets Aj = aj assign the field directly.
     */
    public void setAj(String aj) {
        Aj = aj;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getKaishi() {
        return kaishi;
    }

    public void setKaishi(String kaishi) {
        this.kaishi = kaishi;
    }

    public String getFaRenDanWeiMC() {
        return FaRenDanWeiMC;
    }

    public void setFaRenDanWeiMC(String faRenDanWeiMC) {
        FaRenDanWeiMC = faRenDanWeiMC;
    }

    public String getWorkFlowTaskKey() {
        return WorkFlowTaskKey;
    }

    public void setWorkFlowTaskKey(String workFlowTaskKey) {
        WorkFlowTaskKey = workFlowTaskKey;
    }

    public String getNianFen() {
        return NianFen;
    }

    public void setNianFen(String nianFen) {
        NianFen = nianFen;
    }
}
