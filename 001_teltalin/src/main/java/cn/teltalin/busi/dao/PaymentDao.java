/*
 * Data access for Payment, typed by PaymentSearch; every operation is inherited from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Payment;
import cn.teltalin.busi.search.PaymentSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface PaymentDao extends BaseDao<Payment, PaymentSearch> {

}
