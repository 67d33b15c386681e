/*
 * Binds BaseDaoImpl to MissClock and MissClockSearch, and @Repository lets Spring register it as
 * the MissClockDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.MissClockDao;
import cn.teltalin.busi.po.MissClock;
import cn.teltalin.busi.search.MissClockSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class MissClockDaoImpl extends BaseDaoImpl<MissClock, MissClockSearch> implements MissClockDao {

}
