/*
 * Application-form filter that extends BusiModelSearch with the id of a linked payment.
 */
package cn.teltalin.busi.search;

public class PurchaseSearch extends BusiModelSearch {
	private static final long serialVersionUID = 1L;

	private Integer payId;	// 关联付款单

	public Integer getPayId() {
		return payId;
	}

	public void setPayId(Integer payId) {
		this.payId = payId;
	}
}
