/*
 * Binds BaseDaoImpl to Overtime and OvertimeSearch, and @Repository lets Spring register it as the
 * OvertimeDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.OvertimeDao;
import cn.teltalin.busi.po.Overtime;
import cn.teltalin.busi.search.OvertimeSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class OvertimeDaoImpl extends BaseDaoImpl<Overtime, OvertimeSearch> implements OvertimeDao {

}
