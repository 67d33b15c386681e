/*
 * View object for one budget detail row that carries the payment time as text beside the fields
 * inherited from BudgetDetail.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.BudgetDetail;

/**
 * 预算明细
 */
public class BudgetDetailVo extends BudgetDetail {
	private static final long serialVersionUID = 1L;

	private String payTimeStr;	// 付款时间字符串

	public String getPayTimeStr() {
		return payTimeStr;
	}

	public void setPayTimeStr(String payTimeStr) {
		this.payTimeStr = payTimeStr;
	}
}
