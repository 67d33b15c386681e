/*
 * Declares the budget service over Budget and BudgetSearch. save takes a BudgetVo and reports the
 * outcome as a Result, and getVoById rebuilds that view object from an id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Budget;
import cn.teltalin.busi.search.BudgetSearch;
import cn.teltalin.busi.vo.BudgetVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface BudgetService extends BaseService<Budget, BudgetSearch>{
	
	/**
	 * 保存预算申请单信息
	 * @param budgetVo
	 * @return
	 */
	public Result save(BudgetVo budgetVo);
	
	/**
	 * * 获取预算申请单信息
	 * @param id
	 * @return
	 */
	public BudgetVo getVoById(Integer id);

}
