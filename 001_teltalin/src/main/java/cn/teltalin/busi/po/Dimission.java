/*
 * Adds an intended departure time and a reason text to the shared form fields.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

/**
 * 离职申请
 */
public class Dimission extends BusiModel {
	private static final long serialVersionUID = 1L;

	private Date departureTime;	// 拟离职时间
	private String remark;	// 离职原因

	public Dimission(){}

	/**
	 * Fills only id, state and updateTime; departureTime and remark stay null.
	 */
	public Dimission(Integer id, Integer state, Date updateTime){
		super.setId(id);
		super.setState(state);
		super.setUpdateTime(updateTime);
	}

	/**
	 * Jackson writes departureTime via JsonDateTimeSerializer; the setter is not annotated, so
	 * input is unaffected.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
