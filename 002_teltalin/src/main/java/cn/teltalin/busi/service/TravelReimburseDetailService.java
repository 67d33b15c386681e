/*
 * Declares the travel reimburse detail service. It offers the inherited BaseService operations
 * over TravelReimburseDetail and TravelReimburseDetailSearch, plus a lookup of detail view objects
 * by reimburse id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.TravelReimburseDetail;
import cn.teltalin.busi.search.TravelReimburseDetailSearch;
import cn.teltalin.busi.vo.TravelReimburseDetailVo;
import cn.teltalin.core.frame.service.BaseService;

import java.util.List;

public interface TravelReimburseDetailService extends BaseService<TravelReimburseDetail, TravelReimburseDetailSearch>{
	
	/**
	 * 获取出差报销单明细
	 * @param reimburseId
	 * @return
	 */
	public List<TravelReimburseDetailVo> getByReimburseId(Integer reimburseId);
	
	
}
