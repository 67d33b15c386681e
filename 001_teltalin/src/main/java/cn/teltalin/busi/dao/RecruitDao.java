/*
 * Data access for Recruit, typed by RecruitSearch; every operation is inherited from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Recruit;
import cn.teltalin.busi.search.RecruitSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface RecruitDao extends BaseDao<Recruit, RecruitSearch> {

}
