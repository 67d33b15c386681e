/*
 * Data access for Purchase with PurchaseSearch as criteria; all operations come from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Purchase;
import cn.teltalin.busi.search.PurchaseSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface PurchaseDao extends BaseDao<Purchase, PurchaseSearch> {

}
