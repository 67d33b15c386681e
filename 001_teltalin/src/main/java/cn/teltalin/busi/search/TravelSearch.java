/*
 * Application-form filter that adds the id of a linked travel reimbursement to the BusiModelSearch
 * criteria.
 */
package cn.teltalin.busi.search;

public class TravelSearch extends BusiModelSearch {
	private static final long serialVersionUID = 1L;

	private Integer reimburseId;	// 关联出差报销单

	public Integer getReimburseId() {
		return reimburseId;
	}

	public void setReimburseId(Integer reimburseId) {
		this.reimburseId = reimburseId;
	}
}
