/*
 * Shared filter for application forms, holding a document code, the applicant's user id and a
 * state on top of BaseSearch paging. LeaveSearch, OvertimeSearch, PurchaseSearch and TravelSearch
 * all extend it.
 */
package cn.teltalin.busi.search;

import cn.teltalin.core.frame.base.BaseSearch;

/**
 * 申请单公共查询条件
 */
public class BusiModelSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private String code;	// 单据编号
	private Integer userId;	// 申请人用户id
	private Integer state;	// 状态

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
