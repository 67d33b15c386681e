/*
 * Binds BaseDaoImpl to Budget and BudgetSearch, and @Repository lets Spring register it as the
 * bean behind BudgetDao.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.BudgetDao;
import cn.teltalin.busi.po.Budget;
import cn.teltalin.busi.search.BudgetSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class BudgetDaoImpl extends BaseDaoImpl<Budget, BudgetSearch> implements BudgetDao {

}
