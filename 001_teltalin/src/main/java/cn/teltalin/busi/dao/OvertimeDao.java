/*
 * Data access for Overtime with OvertimeSearch as criteria; all operations come from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Overtime;
import cn.teltalin.busi.search.OvertimeSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface OvertimeDao extends BaseDao<Overtime, OvertimeSearch> {

}
