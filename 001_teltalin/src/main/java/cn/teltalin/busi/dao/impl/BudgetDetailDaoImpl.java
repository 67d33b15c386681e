/*
 * Binds BaseDaoImpl to BudgetDetail and BudgetDetailSearch, and @Repository lets Spring register
 * it as the BudgetDetailDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.BudgetDetailDao;
import cn.teltalin.busi.po.BudgetDetail;
import cn.teltalin.busi.search.BudgetDetailSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class BudgetDetailDaoImpl extends BaseDaoImpl<BudgetDetail, BudgetDetailSearch> implements BudgetDetailDao {

}
