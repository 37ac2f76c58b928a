/*
 * Holds one product record as a plain serializable bean: private fields, each read and written
 * only through its own getter and setter, plus a toString that prints them all. No method checks,
 * converts or links values, so fields that look related, such as release_statu with
 * releaseStatuStr or is_recommend with isRecommendStr, change only when a caller sets each one.
 * Every field except verifyStar starts as null, so a caller that unboxes an Integer getter on a
 * fresh object must set it first or check for null.
 */
package com.bratelor.willpromote.modle;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field type is String, Integer or Date, all of which are Serializable, so the whole record
 * can go through Java serialization as it stands.
 */
public class Producte implements Serializable{
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * Declared first but printed near the end of toString; in this class it is read only by its
	 * getter and by toString.
	 */
	private String flag;
	 /**
	  * Boxed Integer, so a record whose id was never set reports null rather than 0.
	  */
	 private Integer id ;

	    private String product_name ;

	    /**
	     * Price is kept as text; nothing here parses or checks it, so separators, currency marks
	     * or blanks pass through unchanged.
	     */
	    private  String product_price;

	    private java.lang.Integer product_type ;

	    private java.lang.Integer common_type ;

	    private String  brand ;

	    private String standard ;

	    private Integer quantitative ;

	    private Integer gross ;

	    private String validity ;

	    private String shipments_deadline ;

	    private  String jb_pk;

	    private String product_desc ;

	    private String product_area ;

	    private String product_use ;

	    private String product_flow ;

	    /**
	     * Numeric release state; releaseStatuStr is a separate text field that setRelease_statu
	     * does not touch, so a caller that changes one must set the other itself.
	     */
	    private Integer release_statu ;

	    /**
	     * Each Date setter stores the caller's object and each Date getter returns that same
	     * object, so changing a Date after passing it in, or after reading it out, also changes
	     * the value held here.
	     */
	    private Date last_updatetime ;

	    private  String contacts;

	    private String phone ;

	    private String authenticate_desc ;

	    private  String organization_name;

	    private  Integer credit_type;

	    /**
	     * Paired with the text field isRecommendStr, but the two are independent: setIs_recommend
	     * leaves isRecommendStr as it was.
	     */
	    private  Integer is_recommend;
	    private  Integer my_order;
	    /**
	     * logo1 to logo4 and logo are five independent strings; no method fills one from another
	     * or treats them as a list.
	     */
	    private  String logo1;
	    private  String logo2;
	    private  String logo3;
	    private  String logo4;
	    private  String logo;
	    private  String audit_recommendation;

	    private String statu;
	    private String menoy;
	    /**
	     * Text field kept apart from the numeric release_statu; the bean never derives it, so it
	     * stays null until set.
	     */
	    private String releaseStatuStr;
	    private String isRecommendStr;
	    private String audit_man;

	    private Date audit_time;
		private String yemian_type;//页面类型
		private String xinyongdengji;//信用等级
		private String xinyongxingji;//信用星级
		private String gongsimingcheng;//公司名称
		private String verifyMsg;
		private String verifyOrg;
		/**
		 * This is the only field with an initial value: getVerifyStar returns 0 on a fresh object,
		 * while every other Integer getter returns null.
		 */
		private Integer verifyStar=0;
		private Date verifyTime;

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

		public Integer getVerifyStar() {
			return verifyStar;
		}

		/**
		 * Accepts null, which replaces the initial 0, so after setVerifyStar(null) the getter
		 * returns null like the other Integer getters.
		 */
		public void setVerifyStar(Integer verifyStar) {
			this.verifyStar = verifyStar;
		}

		public Date getVerifyTime() {
			return verifyTime;
		}

		public void setVerifyTime(Date verifyTime) {
			this.verifyTime = verifyTime;
		}

		public String getGongsimingcheng() {
			return gongsimingcheng;
		}

		public void setGongsimingcheng(String gongsimingcheng) {
			this.gongsimingcheng = gongsimingcheng;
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

			public String getYemian_type() {
		return yemian_type;
	}

	public void setYemian_type(String yemian_type) {
		this.yemian_type = yemian_type;
	}

	public String getAudit_man() {
		return audit_man;
	}

	public void setAudit_man(String audit_man) {
		this.audit_man = audit_man;
	}

	public String getIsRecommendStr() {
		return isRecommendStr;
	}

	public void setIsRecommendStr(String isRecommendStr) {
		this.isRecommendStr = isRecommendStr;
	}

	public String getReleaseStatuStr() {
		return releaseStatuStr;
	}

	public void setReleaseStatuStr(String releaseStatuStr) {
		this.releaseStatuStr = releaseStatuStr;
	}

	public String getMenoy() {
		return menoy;
	}

	public void setMenoy(String menoy) {
		this.menoy = menoy;
	}

	public String getStatu() {
		return statu;
	}

	public void setStatu(String statu) {
		this.statu = statu;
	}

	/**
	 * Returns the stored Date object itself, not a copy.
	 */
	public Date getAudit_time() {
		return audit_time;
	}

	public void setAudit_time(Date audit_time) {
		this.audit_time = audit_time;
	}

	public String getAudit_recommendation() {
		return audit_recommendation;
	}

	public void setAudit_recommendation(String audit_recommendation) {
		this.audit_recommendation = audit_recommendation;
	}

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

	public String getLogo4() {
		return logo4;
	}

	public void setLogo4(String logo4) {
		this.logo4 = logo4;
	}

	public Integer getMy_order() {
		return my_order;
	}

	public void setMy_order(Integer my_order) {
		this.my_order = my_order;
	}

	public Integer getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(Integer is_recommend) {
		this.is_recommend = is_recommend;
	}

	public Integer getCredit_type() {
		return credit_type;
	}

	public void setCredit_type(Integer credit_type) {
		this.credit_type = credit_type;
	}

	public String getOrganization_name() {
		return organization_name;
	}

	public void setOrganization_name(String organization_name) {
		this.organization_name = organization_name;
	}

	public String getAuthenticate_desc() {
		return authenticate_desc;
	}

	public void setAuthenticate_desc(String authenticate_desc) {
		this.authenticate_desc = authenticate_desc;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getContacts() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public Date getLast_updatetime() {
		return last_updatetime;
	}

	public void setLast_updatetime(Date last_updatetime) {
		this.last_updatetime = last_updatetime;
	}

	public Integer getRelease_statu() {
		return release_statu;
	}

	public void setRelease_statu(Integer release_statu) {
		this.release_statu = release_statu;
	}

	public String getProduct_flow() {
		return product_flow;
	}

	public void setProduct_flow(String product_flow) {
		this.product_flow = product_flow;
	}

	public String getProduct_use() {
		return product_use;
	}

	public void setProduct_use(String product_use) {
		this.product_use = product_use;
	}

	public String getProduct_area() {
		return product_area;
	}

	public void setProduct_area(String product_area) {
		this.product_area = product_area;
	}

	public String getProduct_desc() {
		return product_desc;
	}

	public void setProduct_desc(String product_desc) {
		this.product_desc = product_desc;
	}

	public String getJb_pk() {
		return jb_pk;
	}

	public void setJb_pk(String jb_pk) {
		this.jb_pk = jb_pk;
	}

	public String getShipments_deadline() {
		return shipments_deadline;
	}

	public void setShipments_deadline(String shipments_deadline) {
		this.shipments_deadline = shipments_deadline;
	}

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public Integer getGross() {
		return gross;
	}

	public void setGross(Integer gross) {
		this.gross = gross;
	}

	public Integer getQuantitative() {
		return quantitative;
	}

	public void setQuantitative(Integer quantitative) {
		this.quantitative = quantitative;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public java.lang.Integer getCommon_type() {
		return common_type;
	}

	public void setCommon_type(java.lang.Integer common_type) {
		this.common_type = common_type;
	}

	public Integer getProduct_type() {
		return product_type;
	}

	/**
	 * The parameter is written as java.lang.Integer and the getter returns Integer; these are the
	 * same type, so the two form one Integer property.
	 */
	public void setProduct_type(java.lang.Integer product_type) {
		this.product_type = product_type;
	}

	public String getProduct_price() {
		return product_price;
	}

	public void setProduct_price(String product_price) {
		this.product_price = product_price;
	}

	/**
	 * Accessor names keep the underscores of the fields, so java.beans.Introspector derives the
	 * property name product_name from getProduct_name, matching the field.
	 */
	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Builds the text by concatenation: String fields are wrapped in single quotes while
		// Integer and Date fields are not, and a null prints as the word null. For example, a
		// record with only id 5 set begins Producte{id=5, product_name='null',
		// product_price='null', and on that record verifyStar prints as 0. Every declared field
		// appears, but in an order that differs from the declarations.
		return "Producte{" +
				"id=" + id +
				", product_name='" + product_name + '\'' +
				", product_price='" + product_price + '\'' +
				", product_type=" + product_type +
				", common_type=" + common_type +
				", brand='" + brand + '\'' +
				", standard='" + standard + '\'' +
				", quantitative=" + quantitative +
				", gross=" + gross +
				", validity='" + validity + '\'' +
				", shipments_deadline='" + shipments_deadline + '\'' +
				", jb_pk='" + jb_pk + '\'' +
				", product_desc='" + product_desc + '\'' +
				", product_area='" + product_area + '\'' +
				", product_use='" + product_use + '\'' +
				", product_flow='" + product_flow + '\'' +
				", release_statu=" + release_statu +
				", last_updatetime=" + last_updatetime +
				", contacts='" + contacts + '\'' +
				", phone='" + phone + '\'' +
				", logo='" + logo + '\'' +
				", authenticate_desc='" + authenticate_desc + '\'' +
				", organization_name='" + organization_name + '\'' +
				", credit_type=" + credit_type +
				", is_recommend=" + is_recommend +
				", my_order=" + my_order +
				", logo1='" + logo1 + '\'' +
				", logo2='" + logo2 + '\'' +
				", logo3='" + logo3 + '\'' +
				", logo4='" + logo4 + '\'' +
				", audit_recommendation='" + audit_recommendation + '\'' +
				", audit_time=" + audit_time +
				", statu='" + statu + '\'' +
				", menoy='" + menoy + '\'' +
				", releaseStatuStr='" + releaseStatuStr + '\'' +
				", isRecommendStr='" + isRecommendStr + '\'' +
				", audit_man='" + audit_man + '\'' +
				", yemian_type='" + yemian_type + '\'' +
				", xinyongdengji='" + xinyongdengji + '\'' +
				", xinyongxingji='" + xinyongxingji + '\'' +
				", flag='" + flag + '\'' +
				", gongsimingcheng='" + gongsimingcheng + '\'' +
				", verifyMsg='" + verifyMsg + '\'' +
				", verifyOrg='" + verifyOrg + '\'' +
				", verifyStar=" + verifyStar +
				", verifyTime=" + verifyTime +
				'}';
	}
}
