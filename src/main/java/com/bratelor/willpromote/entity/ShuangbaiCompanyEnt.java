/*
 * Mutable holder for one company entry with six String fields, including a logo path, each read
 * and written through a plain getter and setter. There is no validation or default, so every field
 * is null until it is set.
 */
package com.bratelor.willpromote.entity;

public class ShuangbaiCompanyEnt {
    /**
     * logopath头像路径
     */
    private String logopath;
    /**公司名称*/
    private String CompanyName;
    /**信用等级*/
    private String XYDJ;
    /**信用星级*/
    private String XYXJ;
    /**评审机构*/
    private String PSJG;
    /**评价单位*/
    private String PJcompany;

    public String getLogopath() {
        return logopath;
    }

    public void setLogopath(String logopath) {
        this.logopath = logopath;
    }

    public String getXYDJ() {
        return XYDJ;
    }
    /**
     * The parameter names differ from the fields only in letter case, such as xYDJ and XYDJ, so
     * these setters assign the field by its bare name.
     */
    public void setXYDJ(String xYDJ) {
        XYDJ = xYDJ;
    }
    public String getXYXJ() {
        return XYXJ;
    }
    public void setXYXJ(String xYXJ) {
        XYXJ = xYXJ;
    }
    public String getPSJG() {
        return PSJG;
    }
    public void setPSJG(String pSJG) {
        PSJG = pSJG;
    }
    public String getCompanyName() {
        return CompanyName;
    }

    /**
     * setCompanyName and setPJcompany store separate values, and neither one copies into the
     * other.
     */
    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getPJcompany() {
        return PJcompany;
    }

    public void setPJcompany(String pJcompany) {
        PJcompany = pJcompany;
    }
}
