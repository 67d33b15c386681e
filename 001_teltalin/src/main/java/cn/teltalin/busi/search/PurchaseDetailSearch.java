/*
 * Filter for purchase detail rows that can be narrowed by the owning purchase request id, the
 * purchase order id, or both, alongside BaseSearch paging.
 */
package cn.teltalin.busi.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class PurchaseDetailSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private Integer applyId;	// 申购单id
	private Integer purchaseId;	// 采购单id

	public Integer getApplyId() {
		return applyId;
	}

	public void setApplyId(Integer applyId) {
		this.applyId = applyId;
	}

	public Integer getPurchaseId() {
		return purchaseId;
	}

	public void setPurchaseId(Integer purchaseId) {
		this.purchaseId = purchaseId;
	}
}
