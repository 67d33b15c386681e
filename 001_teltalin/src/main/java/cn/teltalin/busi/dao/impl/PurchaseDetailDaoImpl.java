/*
 * Binds BaseDaoImpl to PurchaseDetail and PurchaseDetailSearch, and @Repository lets Spring
 * register it as the bean behind PurchaseDetailDao.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.PurchaseDetailDao;
import cn.teltalin.busi.po.PurchaseDetail;
import cn.teltalin.busi.search.PurchaseDetailSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PurchaseDetailDaoImpl extends BaseDaoImpl<PurchaseDetail, PurchaseDetailSearch> implements PurchaseDetailDao {

}
