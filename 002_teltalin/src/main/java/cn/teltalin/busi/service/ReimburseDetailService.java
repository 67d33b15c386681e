/*
 * Declares the reimburse detail service. It offers the inherited BaseService operations over
 * ReimburseDetail and ReimburseDetailSearch, plus a lookup of detail view objects by reimburse id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.ReimburseDetail;
import cn.teltalin.busi.search.ReimburseDetailSearch;
import cn.teltalin.busi.vo.ReimburseDetailVo;
import cn.teltalin.core.frame.service.BaseService;

import java.util.List;

public interface ReimburseDetailService extends BaseService<ReimburseDetail, ReimburseDetailSearch>{
	
	/**
	 * 获取报销单明细列表
	 * @param reimburseId
	 * @return
	 */
	public List<ReimburseDetailVo> getByReimburseId(Integer reimburseId);

}
