/*
 * Declares the Purchase service over Purchase and PurchaseSearch. Beyond the inherited BaseService
 * operations, save stores a PurchaseVo and returns a Result, and getVoById returns a PurchaseVo by
 * id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Purchase;
import cn.teltalin.busi.search.PurchaseSearch;
import cn.teltalin.busi.vo.PurchaseVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface PurchaseService extends BaseService<Purchase, PurchaseSearch> {

	/**
	 * 保存采购信息
	 * @param purchaseVo
	 * @return
	 */
	public Result save(PurchaseVo purchaseVo);
	
	/**
	 * 获取采购单信息
	 * @param id
	 * @return
	 */
	public PurchaseVo getVoById(Integer id);
}
