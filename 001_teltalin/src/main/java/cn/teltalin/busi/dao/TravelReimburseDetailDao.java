/*
 * Data access for TravelReimburseDetail records, queried through TravelReimburseDetailSearch; it
 * declares no methods beyond those of BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.TravelReimburseDetail;
import cn.teltalin.busi.search.TravelReimburseDetailSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface TravelReimburseDetailDao extends BaseDao<TravelReimburseDetail, TravelReimburseDetailSearch> {

}
