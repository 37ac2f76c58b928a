/*
 * Credit product record that Java object serialization can write out, because it implements
 * Serializable and every field is a String, int or Integer. All fields belong to the serialized
 * form, including logo1 to logo4 declared near the end. The class holds values only: each getter
 * returns its field and each setter replaces it, with no checks or derived values. Primitive int
 * fields default to 0 and the rest default to null.
 */
package com.bratelor.willpromote.entity;

import java.io.Serializable;

/**
 * 信贷产品实体类
 */
public class SelectCreditEnt implements Serializable {

    /**
     * id 主键
     * product_name 产品名称
     * product_price 价格
     * product_type 产品类别
     * jb_pk 创建人id
     * organization_name 发布机构
     * product_desc 产品简介
     * product_area 适用区域
     * product_use 用途
     * product_flow 办理流程
     * LastUpadatetime 最后更新时间
     * quantitative 定量
     * gross 起量
     */
    private int id;
    /**
     * Each String here starts as null and is stored unchecked, so numeric-looking values such as
     * product_price or my_order must be parsed by the caller.
     */
    private String product_name;
    private String product_price;
    private String product_type;
    private String jb_pk;
    private String product_desc;
    private String product_area;
    private String product_use;
    private String product_flow;
    private String release_statu;
    private String my_order;
    private String contacts;//联系人
    private String phone;
    private String logo;
    private String authenticate_desc;
    private String organization_name;
    private String credit_type;
    private String is_recommend;

    /**
     * quantitative and gross are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int quantitative;
    private int gross;
    /**
     * The field name starts with a capital letter while the setter parameter does not, so
     * setLastUpadatetime can assign it without this.
     */
    private String LastUpadatetime;
    private String brand;
    private String validity;
    private String shipments_deadline;

    /**
     * xinyongdengji and xinyongxingji are plain text with no default, unlike the "0" default used
     * by AleveCompanyEnt.
     */
    private String xinyongdengji;
    private String xinyongxingji;

    /**
     * 标准
     */
    private String standard;

    /**
     * common_type and common_top_type are Integer, so they stay null until set, and unboxing a
     * null one into an int throws NullPointerException.
     */
    private Integer common_type;

    private Integer common_top_type;

    /**
     * 公司名称
     */
    private String gongsimingcheng;

    /**
     * verifyStar, verifyOrg, verifyMsg and verifyTime are all free text with no format enforced
     * here.
     */
    private String verifyStar;
    /**
     * 审核机构
     */
    private String verifyOrg;
    /**
     * 审核备注
     */
    private String verifyMsg;
    /**
     * 审核时间
     */
    private String verifyTime;

    /**
     * 审核推荐
     */
    private String audit_recommendation;

    /**
     * Can return null, so compare it with equals or check for null before unboxing.
     */
    public Integer getCommon_top_type() {
        return common_top_type;
    }

    public void setCommon_top_type(Integer common_top_type) {
        this.common_top_type = common_top_type;
    }

    public String getVerifyMsg() {
        return verifyMsg;
    }

    public void setVerifyMsg(String verifyMsg) {
        this.verifyMsg = verifyMsg;
    }

    public String getVerifyOrg() {
        return verifyOrg;
    }

    public void setVerifyOrg(String verifyOrg) {
        this.verifyOrg = verifyOrg;
    }

    public String getVerifyStar() {
        return verifyStar;
    }

    public void setVerifyStar(String verifyStar) {
        this.verifyStar = verifyStar;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getAudit_recommendation() {
        return audit_recommendation;
    }

    public void setAudit_recommendation(String audit_recommendation) {
        this.audit_recommendation = audit_recommendation;
    }

    public String getXinyongdengji() {
        return xinyongdengji;
    }

    public void setXinyongdengji(String xinyongdengji) {
        this.xinyongdengji = xinyongdengji;
    }

    public String getXinyongxingji() {
        return xinyongxingji;
    }

    public void setXinyongxingji(String xinyongxingji) {
        this.xinyongxingji = xinyongxingji;
    }

    public String getGongsimingcheng() {
        return gongsimingcheng;
    }

    public void setGongsimingcheng(String gongsimingcheng) {
        this.gongsimingcheng = gongsimingcheng;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public Integer getCommon_type() {
        return common_type;
    }

    public void setCommon_type(Integer common_type) {
        this.common_type = common_type;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLastUpadatetime() {
        return LastUpadatetime;
    }

    public void setLastUpadatetime(String lastUpadatetime) {
        LastUpadatetime = lastUpadatetime;
    }

    /**
     * Returns 0 both when the value was set to 0 and when it was never set.
     */
    public int getQuantitative() {
        return quantitative;
    }

    public void setQuantitative(int quantitative) {
        this.quantitative = quantitative;
    }

    public int getGross() {
        return gross;
    }

    public void setGross(int gross) {
        this.gross = gross;
    }


    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getShipments_deadline() {
        return shipments_deadline;
    }

    public void setShipments_deadline(String shipments_deadline) {
        this.shipments_deadline = shipments_deadline;
    }

    /**
     * id is a primitive int, so a record that was never given an id reports 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getJb_pk() {
        return jb_pk;
    }

    public void setJb_pk(String jb_pk) {
        this.jb_pk = jb_pk;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getProduct_area() {
        return product_area;
    }

    public void setProduct_area(String product_area) {
        this.product_area = product_area;
    }

    public String getProduct_use() {
        return product_use;
    }

    public void setProduct_use(String product_use) {
        this.product_use = product_use;
    }

    public String getProduct_flow() {
        return product_flow;
    }

    public void setProduct_flow(String product_flow) {
        this.product_flow = product_flow;
    }

    public String getRelease_statu() {
        return release_statu;
    }

    public void setRelease_statu(String release_statu) {
        this.release_statu = release_statu;
    }

    /**
     * my_order is text, so if it is sorted without parsing, "10" comes before "9".
     */
    public String getMy_order() {
        return my_order;
    }

    public void setMy_order(String my_order) {
        this.my_order = my_order;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAuthenticate_desc() {
        return authenticate_desc;
    }

    public void setAuthenticate_desc(String authenticate_desc) {
        this.authenticate_desc = authenticate_desc;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public String getCredit_type() {
        return credit_type;
    }

    public void setCredit_type(String credit_type) {
        this.credit_type = credit_type;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * logo1 to logo4 are independent of logo, and setting one of them leaves the others unchanged.
     * They are declared after the methods but are still ordinary serialized fields.
     */
    private String logo1;
    private String logo2;
    private String logo3;
    private String logo4;

    public String getLogo1() {
        return logo1;
    }

    public void setLogo1(String logo1) {
        this.logo1 = logo1;
    }

    public String getLogo2() {
        return logo2;
    }

    public void setLogo2(String logo2) {
        this.logo2 = logo2;
    }

    public String getLogo3() {
        return logo3;
    }

    public void setLogo3(String logo3) {
        this.logo3 = logo3;
    }

    /**
     * Returns null until setLogo4 is called.
     */
    public String getLogo4() {
        return logo4;
    }

    public void setLogo4(String logo4) {
        this.logo4 = logo4;
    }

}
