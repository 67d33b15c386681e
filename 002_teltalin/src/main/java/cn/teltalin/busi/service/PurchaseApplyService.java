/*
 * Declares the PurchaseApply service over PurchaseApply and PurchaseApplySearch. Beyond the
 * inherited BaseService operations, save stores a PurchaseApplyVo and returns a Result, and
 * getVoById returns the view object for an id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.PurchaseApply;
import cn.teltalin.busi.search.PurchaseApplySearch;
import cn.teltalin.busi.vo.PurchaseApplyVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface PurchaseApplyService extends BaseService<PurchaseApply, PurchaseApplySearch> {

	/**
	 * 保存采购申请单信息
	 * @param purchaseApplyVo
	 * @return
	 */
	public Result save(PurchaseApplyVo purchaseApplyVo);
	
	/**
	 * 获取采购申请单信息
	 * @param id
	 * @return
	 */
	public PurchaseApplyVo getVoById(Integer id);
}
