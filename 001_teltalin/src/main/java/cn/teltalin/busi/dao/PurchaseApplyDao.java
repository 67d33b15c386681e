/*
 * Data access for PurchaseApply, queried through PurchaseApplySearch; it adds no methods beyond
 * BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.PurchaseApply;
import cn.teltalin.busi.search.PurchaseApplySearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface PurchaseApplyDao extends BaseDao<PurchaseApply, PurchaseApplySearch> {

}
