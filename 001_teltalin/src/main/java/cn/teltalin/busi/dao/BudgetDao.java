/*
 * Data access for Budget, typed by BudgetSearch; every operation is inherited from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Budget;
import cn.teltalin.busi.search.BudgetSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface BudgetDao extends BaseDao<Budget, BudgetSearch> {

}
