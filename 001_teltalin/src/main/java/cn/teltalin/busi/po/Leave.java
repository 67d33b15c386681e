/*
 * Extends the shared form fields with a leave type string, a start and end time, total hours and a
 * reason.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

/**
 * 请假申请
 */
public class Leave extends BusiModel {
	private static final long serialVersionUID = 1L;

	private String type;	// 请假类型
	private Date leaveTimeStart;	// 开始时间
	private Date leaveTimeEnd;	// 结束时间
	/**
	 * leaveHours is stored as given and never derived from start and end, so a 09:00 to 17:00
	 * request holds whatever the caller set, not 8 automatically.
	 */
	private Float leaveHours;	// 请假总小时数
	private String remark;	// 请假理由

	/**
	 * Kept because the three-argument constructor suppresses Java's implicit default constructor.
	 */
	public Leave(){}

	/**
	 * Sets only id, state and updateTime; all leave fields stay null.
	 */
	public Leave(Integer id, Integer state, Date updateTime){
		super.setId(id);
		super.setState(state);
		super.setUpdateTime(updateTime);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getLeaveTimeStart() {
		return leaveTimeStart;
	}

	public void setLeaveTimeStart(Date leaveTimeStart) {
		this.leaveTimeStart = leaveTimeStart;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getLeaveTimeEnd() {
		return leaveTimeEnd;
	}

	public void setLeaveTimeEnd(Date leaveTimeEnd) {
		this.leaveTimeEnd = leaveTimeEnd;
	}

	public Float getLeaveHours() {
		return leaveHours;
	}

	public void setLeaveHours(Float leaveHours) {
		this.leaveHours = leaveHours;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
