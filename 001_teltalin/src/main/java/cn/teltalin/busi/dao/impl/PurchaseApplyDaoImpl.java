/*
 * Binds BaseDaoImpl to PurchaseApply and PurchaseApplySearch, and @Repository lets Spring register
 * it as the bean behind PurchaseApplyDao.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.PurchaseApplyDao;
import cn.teltalin.busi.po.PurchaseApply;
import cn.teltalin.busi.search.PurchaseApplySearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PurchaseApplyDaoImpl extends BaseDaoImpl<PurchaseApply, PurchaseApplySearch> implements PurchaseApplyDao {

}
