/*
 * Extends the shared form fields with a trip's time range, a three-level location, visited
 * customers, reason, travel mode and a link to a reimbursement record.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

/**
 * 出差外勤申请
 */
public class Travel extends BusiModel {
	private static final long serialVersionUID = 1L;

	private Date travelTimeStart;	// 出差开始时间
	private Date travelTimeEnd;	// 出差结束时间
	/**
	 * Each location level keeps both an id and a display name; the setters update them
	 * independently, so setting provinceId alone leaves province unchanged and the two can
	 * disagree.
	 */
	private Integer provinceId;	// 省id
	private String province;	// 省
	private Integer cityId;	// 市id
	private String city;	// 市
	private Integer areaId;	// 区id
	private String area;	// 区
	private String address;	// 详细地址
	/**
	 * customers holds the visit list as a single String; no splitting is done here.
	 */
	private String customers;	// 拜访客户名单
	private String remark;	// 出差事由
	private String tripMode;	// 出行方式
	/**
	 * reimburseId is a boxed Integer and may be null; unboxing it while null throws
	 * NullPointerException.
	 */
	private Integer reimburseId;	// 关联出差报销单

	public Travel(){}

	/**
	 * Sets only id, state and updateTime; all trip fields start null, e.g. getTravelTimeStart()
	 * returns null until it is set.
	 */
	public Travel(Integer id, Integer state, Date updateTime){
		super.setId(id);
		super.setState(state);
		super.setUpdateTime(updateTime);
	}

	/**
	 * Start and end times use JsonDateTimeSerializer on output, and no check keeps the end after
	 * the start.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getTravelTimeStart() {
		return travelTimeStart;
	}

	public void setTravelTimeStart(Date travelTimeStart) {
		this.travelTimeStart = travelTimeStart;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getTravelTimeEnd() {
		return travelTimeEnd;
	}

	public void setTravelTimeEnd(Date travelTimeEnd) {
		this.travelTimeEnd = travelTimeEnd;
	}

	public Integer getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCustomers() {
		return customers;
	}

	public void setCustomers(String customers) {
		this.customers = customers;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTripMode() {
		return tripMode;
	}

	public void setTripMode(String tripMode) {
		this.tripMode = tripMode;
	}

	public Integer getReimburseId() {
		return reimburseId;
	}

	public void setReimburseId(Integer reimburseId) {
		this.reimburseId = reimburseId;
	}
}
