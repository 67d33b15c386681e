/*
 * Employee view object that adds text forms of the birthday, hire and leave dates beside the Date
 * fields of Employee. It also adds a string of position ids and a list of PositionVo entries for
 * those positions.
 */
package cn.teltalin.sys.vo;

import cn.teltalin.sys.po.Employee;

import java.util.List;

/**
 * 员工
 */
public class EmployeeVo extends Employee {
	private static final long serialVersionUID = 1L;

	private String birthdayStr;	// 生日字符串
	private String inductionTimeStr;	// 入职时间字符串
	private String departureTimeStr;	// 离职时间字符串
	/**
	 * A plain string, so the ids must be split before use. Nothing here keeps it in step with
	 * postList.
	 */
	private String postIds;	// 职位id，逗号分隔
	/**
	 * Null until set, so callers must check it before iterating.
	 */
	private List<PositionVo> postList;	// 职位列表

	public String getBirthdayStr() {
		return birthdayStr;
	}

	public void setBirthdayStr(String birthdayStr) {
		this.birthdayStr = birthdayStr;
	}

	public String getInductionTimeStr() {
		return inductionTimeStr;
	}

	public void setInductionTimeStr(String inductionTimeStr) {
		this.inductionTimeStr = inductionTimeStr;
	}

	public String getDepartureTimeStr() {
		return departureTimeStr;
	}

	public void setDepartureTimeStr(String departureTimeStr) {
		this.departureTimeStr = departureTimeStr;
	}

	public String getPostIds() {
		return postIds;
	}

	public void setPostIds(String postIds) {
		this.postIds = postIds;
	}

	public List<PositionVo> getPostList() {
		return postList;
	}

	public void setPostList(List<PositionVo> postList) {
		this.postList = postList;
	}
}
