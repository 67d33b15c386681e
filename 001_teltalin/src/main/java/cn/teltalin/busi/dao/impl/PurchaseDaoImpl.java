/*
 * Binds BaseDaoImpl to Purchase and PurchaseSearch, and @Repository lets Spring register it as the
 * PurchaseDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.PurchaseDao;
import cn.teltalin.busi.po.Purchase;
import cn.teltalin.busi.search.PurchaseSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PurchaseDaoImpl extends BaseDaoImpl<Purchase, PurchaseSearch> implements PurchaseDao {

}
