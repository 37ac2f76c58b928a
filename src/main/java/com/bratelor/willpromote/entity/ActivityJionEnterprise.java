/*
 * Mutable holder for one entry tied to an activity: an Integer id plus five String fields. Each
 * field is stored and returned unchanged through its getter and setter, with no validation or
 * defaults, so every field is null until it is set.
 */
package com.bratelor.willpromote.entity;

public class ActivityJionEnterprise {
    /**
     * Because this is Integer and not int, it stays null when unset, and unboxing it into an int
     * would then throw NullPointerException.
     */
    private Integer activityId;             //活动id
    private String jionName;                //姓名
    private String jionPhone;               //联系电话
    private String jionEmail;               //电子邮箱
    private String jionOffice;              //报名单位
    private String enterpriseAddress;       //地址


    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getJionName() {
        return jionName;
    }

    public void setJionName(String jionName) {
        this.jionName = jionName;
    }

    public String getJionPhone() {
        return jionPhone;
    }

    public void setJionPhone(String jionPhone) {
        this.jionPhone = jionPhone;
    }

    public String getJionEmail() {
        return jionEmail;
    }

    public void setJionEmail(String jionEmail) {
        this.jionEmail = jionEmail;
    }

    public String getJionOffice() {
        return jionOffice;
    }

    public void setJionOffice(String jionOffice) {
        this.jionOffice = jionOffice;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }
}
