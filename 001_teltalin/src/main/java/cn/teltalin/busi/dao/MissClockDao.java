/*
 * Data access for MissClock with MissClockSearch as criteria; all operations come from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.MissClock;
import cn.teltalin.busi.search.MissClockSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface MissClockDao extends BaseDao<MissClock, MissClockSearch> {

}
