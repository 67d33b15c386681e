/*
 * Binds BaseDaoImpl to Recruit and RecruitSearch, and @Repository lets Spring register it as the
 * RecruitDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.RecruitDao;
import cn.teltalin.busi.po.Recruit;
import cn.teltalin.busi.search.RecruitSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class RecruitDaoImpl extends BaseDaoImpl<Recruit, RecruitSearch> implements RecruitDao {

}
