/*
 * Binds BaseDaoImpl to Travel and TravelSearch, and @Repository lets Spring register it as the
 * TravelDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.TravelDao;
import cn.teltalin.busi.po.Travel;
import cn.teltalin.busi.search.TravelSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class TravelDaoImpl extends BaseDaoImpl<Travel, TravelSearch> implements TravelDao {

}
