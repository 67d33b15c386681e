/*
 * Data access for Leave, typed by LeaveSearch; every operation is inherited from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Leave;
import cn.teltalin.busi.search.LeaveSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface LeaveDao extends BaseDao<Leave, LeaveSearch> {

}
