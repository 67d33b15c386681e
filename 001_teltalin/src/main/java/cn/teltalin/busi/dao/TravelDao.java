/*
 * Data access for Travel, typed by TravelSearch; every operation is inherited from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Travel;
import cn.teltalin.busi.search.TravelSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface TravelDao extends BaseDao<Travel, TravelSearch> {

}
