/*
 * Models one page of results: page and total are kept as text, and rows holds the entries as
 * RowsBean objects. Both levels are plain mutable holders with no logic, so any reader gets
 * exactly what was last set, or null. RowsBean is nested but static, so its instances exist on
 * their own and the outer object only links to them through its list.
 */
package com.bratelor.willpromote.entity;

import java.util.List;

public class FinancialServiceEnt {

    /**
     * page is stored as a String, so a caller that needs a number must parse it, and
     * Integer.parseInt throws NumberFormatException on text such as "" or "1a".
     */
    private String page;
    /**
     * total is also text, so comparing two totals as strings gives lexical order, which puts "10"
     * before "9".
     */
    private String total;
    /**
     * getRows returns the same List that setRows stored, with no copy, so adding or removing
     * through either reference changes what this object reports. It stays null when nothing has
     * been set, so callers must check it before iterating.
     */
    private List<RowsBean> rows;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Being static, RowsBean needs no enclosing FinancialServiceEnt instance and can be built
     * directly with new FinancialServiceEnt.RowsBean().
     */
    public static class RowsBean {
        /**
         * finType 金融服务类别
         * productType 申报类型
         * finName 产品名称
         * releaseOrg 发布方名称
         * proDescption 产品简介
         * proLogo 产品logo
         * loanUnit 贷款单位
         * loanRate 贷款费率
         * loanDeadline 贷款期限
         * securityWay 担保方式
         * applianceObj 适用对象
         * applianceArea 适用地域
         * applyCondition 申请条件
         * applyDesc 申请详情
         * handingProcess 办理流程
         * releaseStatu 发布状态
         * lastUpdatetime 最后更新时间
         * contacts 联系人
         * phone 联系电话
         * sljgName 受理机构
         * isRecommend 是否推荐
         * myOrder 排序
         * userId 文章发布者id
         */

        private String id;
        /**
         * Every String field in RowsBean starts as null and has no validation, so empty, null and
         * malformed values pass through unchanged. That includes values that look numeric, such as
         * loanRate or loanDeadline.
         */
        private String finType;
        private String productType;
        private String loanChannel;
        private String finName;
        private String releaseOrg;
        private String proDescption;
        /**
         * proLogo is typed Object, so a reader must test its runtime type with instanceof before
         * casting, and a cast to the wrong type throws ClassCastException.
         */
        private Object proLogo;
        private String loanUnit;
        private String loanRate;
        private String loanDeadline;
        private String securityWay;
        private String applianceObj;
        private String applianceArea;
        private String applyCondition;
        private String applyDesc;
        private String handingProcess;
        private String releaseStatu;
        private String lastUpdatetime;
        /**
         * contacts and phone are Object for the same reason as proLogo, so a display that calls
         * toString on them must first handle the null case.
         */
        private Object contacts;
        private Object phone;
        private String sljgName;
        /**
         * isRecommend and myOrder are text, so ordering rows by myOrder as strings puts "10" ahead
         * of "2" unless the value is parsed first.
         */
        private String isRecommend;
        private String myOrder;
        private String userId;

        private String jb_pk;

        private String audit_recommendation;
        private String zcxrzType;

        private String gongsimingcheng;

        /**
         * The accessor order below does not follow the field order, and each pair only touches its
         * own field.
         */
        public String getLoanChannel() {
            return loanChannel;
        }

        public void setLoanChannel(String loanChannel) {
            this.loanChannel = loanChannel;
        }

        public String getAudit_recommendation() {
            return audit_recommendation;
        }

        public void setAudit_recommendation(String audit_recommendation) {
            this.audit_recommendation = audit_recommendation;
        }

        public String getJb_pk() {
            return jb_pk;
        }

        public void setJb_pk(String jb_pk) {
            this.jb_pk = jb_pk;
        }

        public String getGongsimingcheng() {
            return gongsimingcheng;
        }

        public void setGongsimingcheng(String gongsimingcheng) {
            this.gongsimingcheng = gongsimingcheng;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFinType() {
            return finType;
        }

        public void setFinType(String finType) {
            this.finType = finType;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getFinName() {
            return finName;
        }

        public void setFinName(String finName) {
            this.finName = finName;
        }

        public String getReleaseOrg() {
            return releaseOrg;
        }

        public void setReleaseOrg(String releaseOrg) {
            this.releaseOrg = releaseOrg;
        }

        public String getProDescption() {
            return proDescption;
        }

        public void setProDescption(String proDescption) {
            this.proDescption = proDescption;
        }

        /**
         * Returns the stored reference as-is, whatever its runtime type.
         */
        public Object getProLogo() {
            return proLogo;
        }

        public void setProLogo(Object proLogo) {
            this.proLogo = proLogo;
        }

        public String getLoanUnit() {
            return loanUnit;
        }

        public void setLoanUnit(String loanUnit) {
            this.loanUnit = loanUnit;
        }

        public String getLoanRate() {
            return loanRate;
        }

        public void setLoanRate(String loanRate) {
            this.loanRate = loanRate;
        }

        public String getLoanDeadline() {
            return loanDeadline;
        }

        public void setLoanDeadline(String loanDeadline) {
            this.loanDeadline = loanDeadline;
        }

        public String getSecurityWay() {
            return securityWay;
        }

        public void setSecurityWay(String securityWay) {
            this.securityWay = securityWay;
        }

        public String getApplianceObj() {
            return applianceObj;
        }

        public void setApplianceObj(String applianceObj) {
            this.applianceObj = applianceObj;
        }

        public String getApplianceArea() {
            return applianceArea;
        }

        public void setApplianceArea(String applianceArea) {
            this.applianceArea = applianceArea;
        }

        public String getZcxrzType() {
            return zcxrzType;
        }

        public void setZcxrzType(String zcxrzType) {
            this.zcxrzType = zcxrzType;
        }

        public String getSljgName() {
            return sljgName;
        }

        public void setSljgName(String sljgName) {
            this.sljgName = sljgName;
        }

        public String getApplyCondition() {
            return applyCondition;
        }

        public void setApplyCondition(String applyCondition) {
            this.applyCondition = applyCondition;
        }

        public String getApplyDesc() {
            return applyDesc;
        }

        public void setApplyDesc(String applyDesc) {
            this.applyDesc = applyDesc;
        }

        public String getHandingProcess() {
            return handingProcess;
        }

        public void setHandingProcess(String handingProcess) {
            this.handingProcess = handingProcess;
        }

        public String getReleaseStatu() {
            return releaseStatu;
        }

        public void setReleaseStatu(String releaseStatu) {
            this.releaseStatu = releaseStatu;
        }

        public String getLastUpdatetime() {
            return lastUpdatetime;
        }

        public void setLastUpdatetime(String lastUpdatetime) {
            this.lastUpdatetime = lastUpdatetime;
        }

        public Object getContacts() {
            return contacts;
        }

        public void setContacts(Object contacts) {
            this.contacts = contacts;
        }

        /**
         * Returns the stored Object, which is null until setPhone is called.
         */
        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getMyOrder() {
            return myOrder;
        }

        public void setMyOrder(String myOrder) {
            this.myOrder = myOrder;
        }

        /**
         * Each getter here returns its field directly, so two rows share a value only if the same
         * reference was set on both.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
