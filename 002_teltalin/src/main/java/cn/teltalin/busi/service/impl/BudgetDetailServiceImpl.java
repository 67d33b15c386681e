/*
 * Finds the budget detail rows of one budget. It fills a BudgetDetailSearch with the budget id and
 * hands it to the inherited getList. getBaseDao supplies the injected BudgetDetailDao, which the
 * base class uses for every inherited operation.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.BudgetDetailDao;
import cn.teltalin.busi.po.BudgetDetail;
import cn.teltalin.busi.search.BudgetDetailSearch;
import cn.teltalin.busi.service.BudgetDetailService;
import cn.teltalin.busi.vo.BudgetDetailVo;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BudgetDetailServiceImpl extends BaseServiceImpl<BudgetDetail, BudgetDetailSearch> implements BudgetDetailService{

	@Autowired
	private BudgetDetailDao budgetDetailDao;
	
	@Override
	protected BaseDao<BudgetDetail, BudgetDetailSearch> getBaseDao() {
		return budgetDetailDao;
	}

	@Override
	public List<BudgetDetailVo> getListByBudgetId(Integer budgetId) {
		if(budgetId != null){
			BudgetDetailSearch search = new BudgetDetailSearch();
			search.setBudgetId(budgetId);
			return getList(search);
		}
		// A null budgetId yields null rather than an empty list, so callers must handle a null
		// result.
		return null;
	}

}
