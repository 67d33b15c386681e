/*
 * Declares the Payment service over Payment and PaymentSearch. save stores a PaymentVo and returns
 * a Result describing the outcome, and getVoById loads a PaymentVo by id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Payment;
import cn.teltalin.busi.search.PaymentSearch;
import cn.teltalin.busi.vo.PaymentVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface PaymentService extends BaseService<Payment, PaymentSearch> {

	/**
	 * 保存付款信息
	 * @param paymentVo
	 * @return
	 */
	public Result save(PaymentVo paymentVo);
	
	/**
	 * 获取付款信息
	 * @param id
	 * @return
	 */
	public PaymentVo getVoById(Integer id);
}
