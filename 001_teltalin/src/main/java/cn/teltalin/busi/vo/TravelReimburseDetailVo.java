/*
 * Travel reimbursement detail view object that adds text forms of the departure and arrival times
 * beside the fields inherited from TravelReimburseDetail.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.TravelReimburseDetail;

/**
 * 出差报销明细
 */
public class TravelReimburseDetailVo extends TravelReimburseDetail {
	private static final long serialVersionUID = 1L;

	/**
	 * These strings are independent fields, so setting one does not change any date held by the
	 * parent class.
	 */
	private String departureTimeStr;	// 出发时间字符串
	private String arrivalTimeStr;	// 到达时间字符串

	public String getDepartureTimeStr() {
		return departureTimeStr;
	}

	public void setDepartureTimeStr(String departureTimeStr) {
		this.departureTimeStr = departureTimeStr;
	}

	public String getArrivalTimeStr() {
		return arrivalTimeStr;
	}

	public void setArrivalTimeStr(String arrivalTimeStr) {
		this.arrivalTimeStr = arrivalTimeStr;
	}
}
