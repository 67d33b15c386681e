/*
 * Data access for ReimburseDetail, queried through ReimburseDetailSearch; it adds no methods
 * beyond BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.ReimburseDetail;
import cn.teltalin.busi.search.ReimburseDetailSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface ReimburseDetailDao extends BaseDao<ReimburseDetail, ReimburseDetailSearch> {

}
