/*
 * Adds a reason, a requested amount and a purchaseCodes string to the shared form fields; having
 * no date of its own, it imports no JSON serializer.
 */
package cn.teltalin.busi.po;

import java.util.Date;

/**
 * 付款申请
 */
public class Payment extends BusiModel {
	private static final long serialVersionUID = 1L;

	private String remark;	// 用款事由
	private Float payAmount;	// 申请金额
	/**
	 * purchaseCodes is one String; any format for several codes is left to callers.
	 */
	private String purchaseCodes;	// 关联采购单(代码)

	public Payment(){}

	/**
	 * Sets only id, state and updateTime.
	 */
	public Payment(Integer id, Integer state, Date updateTime){
		super.setId(id);
		super.setState(state);
		super.setUpdateTime(updateTime);
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Float getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(Float payAmount) {
		this.payAmount = payAmount;
	}

	public String getPurchaseCodes() {
		return purchaseCodes;
	}

	public void setPurchaseCodes(String purchaseCodes) {
		this.purchaseCodes = purchaseCodes;
	}
}
