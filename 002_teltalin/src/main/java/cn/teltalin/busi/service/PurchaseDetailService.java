/*
 * Declares the purchase detail service over PurchaseDetail and PurchaseDetailSearch, with save and
 * list operations in two pairs. One pair is keyed by a purchase apply id and the other by a
 * purchase id. Each save takes the detail list, the owning id and an onlyAdd flag, and returns a
 * Result. Each get returns the detail view objects for the given owner id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.PurchaseDetail;
import cn.teltalin.busi.search.PurchaseDetailSearch;
import cn.teltalin.busi.vo.PurchaseDetailVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

import java.util.List;

public interface PurchaseDetailService extends BaseService<PurchaseDetail, PurchaseDetailSearch> {
	/**
	 * 保存采购申请单明细信息
	 * @param purchaseDetailVoList
	 * @return
	 */
	public Result saveApplyDetail(List<PurchaseDetailVo> purchaseDetailVoList,Integer applyId,Boolean onlyAdd);
	
	/**
	 * 通过采购申请id 获取采购申请明细列表
	 * @param applyId
	 * @return
	 */
	public List<PurchaseDetailVo> getByApplyId(Integer applyId);
	
	/**
	 * 通过采购单id 获取采购明细列表
	 * @param purchaseId
	 * @return
	 */
	public List<PurchaseDetailVo> getByPurchaseId(Integer purchaseId);
	
	/**
	 * 保存采购单明细信息
	 * @param purchaseDetailVoList
	 * @return
	 */
	public Result savePurchaseDetail(List<PurchaseDetailVo> purchaseDetailVoList,Integer purchaseId,Boolean onlyAdd);
}
