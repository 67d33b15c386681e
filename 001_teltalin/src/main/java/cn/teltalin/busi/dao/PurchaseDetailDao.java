/*
 * Data access for PurchaseDetail, queried through PurchaseDetailSearch; it adds no methods beyond
 * BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.PurchaseDetail;
import cn.teltalin.busi.search.PurchaseDetailSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface PurchaseDetailDao extends BaseDao<PurchaseDetail, PurchaseDetailSearch> {

}
