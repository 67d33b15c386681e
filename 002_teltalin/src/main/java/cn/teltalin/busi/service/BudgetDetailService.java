/*
 * Declares the budget detail service. It offers the inherited BaseService operations over
 * BudgetDetail and BudgetDetailSearch, plus a lookup of detail view objects by budget id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.BudgetDetail;
import cn.teltalin.busi.search.BudgetDetailSearch;
import cn.teltalin.busi.vo.BudgetDetailVo;
import cn.teltalin.core.frame.service.BaseService;

import java.util.List;

public interface BudgetDetailService extends BaseService<BudgetDetail, BudgetDetailSearch>{
	
	/**
	 * 获取指定预算明细信息
	 * @param budgetId
	 * @return
	 */
	public List<BudgetDetailVo> getListByBudgetId(Integer budgetId);

}
