/*
 * Declares the TravelReimburse service over TravelReimburse and TravelReimburseSearch. Beyond the
 * inherited BaseService operations, save stores a TravelReimburseVo and returns a Result, and
 * getVoById returns the matching view object for an id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.TravelReimburse;
import cn.teltalin.busi.search.TravelReimburseSearch;
import cn.teltalin.busi.vo.TravelReimburseVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface TravelReimburseService extends BaseService<TravelReimburse, TravelReimburseSearch>{

	/**
	 * 保存出差费用报销单信息
	 * @param travelReimburseVo
	 * @return
	 */
	public Result save(TravelReimburseVo travelReimburseVo);
	
	/**
	 * 获取出差费用报销单信息
	 * @param id
	 * @return
	 */
	public TravelReimburseVo getVoById(Integer id);
}
