/*
 * Filter for travel reimbursement detail rows that holds the parent travel reimbursement id
 * alongside the paging and key fields from BaseSearch.
 */
package cn.teltalin.busi.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class TravelReimburseDetailSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private Integer reimburseId;	// 出差报销单id

	public Integer getReimburseId() {
		return reimburseId;
	}

	public void setReimburseId(Integer reimburseId) {
		this.reimburseId = reimburseId;
	}
}
