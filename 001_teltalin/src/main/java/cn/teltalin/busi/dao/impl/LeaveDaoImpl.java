/*
 * Binds BaseDaoImpl to Leave and LeaveSearch, and @Repository lets Spring register it as the
 * LeaveDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.LeaveDao;
import cn.teltalin.busi.po.Leave;
import cn.teltalin.busi.search.LeaveSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class LeaveDaoImpl extends BaseDaoImpl<Leave, LeaveSearch> implements LeaveDao {

}
