/*
 * Data access for BudgetDetail, queried through BudgetDetailSearch; it adds no methods beyond
 * BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.BudgetDetail;
import cn.teltalin.busi.search.BudgetDetailSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface BudgetDetailDao extends BaseDao<BudgetDetail, BudgetDetailSearch> {

}
