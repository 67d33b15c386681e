/*
 * Query filter for budget detail rows that adds a budget id to the paging and key fields inherited
 * from BaseSearch.
 */
package cn.teltalin.busi.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class BudgetDetailSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private Integer budgetId;	// 预算单id

	public Integer getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Integer budgetId) {
		this.budgetId = budgetId;
	}
}
