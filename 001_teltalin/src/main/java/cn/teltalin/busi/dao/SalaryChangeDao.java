/*
 * Data access for SalaryChange, queried through SalaryChangeSearch; it adds no methods beyond
 * BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.SalaryChange;
import cn.teltalin.busi.search.SalaryChangeSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface SalaryChangeDao extends BaseDao<SalaryChange, SalaryChangeSearch> {

}
