/*
 * Binds BaseDaoImpl to Payment and PaymentSearch, and @Repository lets Spring register it as the
 * PaymentDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.PaymentDao;
import cn.teltalin.busi.po.Payment;
import cn.teltalin.busi.search.PaymentSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaymentDaoImpl extends BaseDaoImpl<Payment, PaymentSearch> implements PaymentDao {

}
