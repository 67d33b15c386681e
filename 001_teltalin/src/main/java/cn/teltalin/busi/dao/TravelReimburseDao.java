/*
 * Data access for TravelReimburse, queried through TravelReimburseSearch; it adds no methods
 * beyond BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.TravelReimburse;
import cn.teltalin.busi.search.TravelReimburseSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface TravelReimburseDao extends BaseDao<TravelReimburse, TravelReimburseSearch> {

}
