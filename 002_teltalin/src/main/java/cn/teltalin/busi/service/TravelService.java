/*
 * Declares the Travel service over Travel and TravelSearch. Beyond the inherited BaseService
 * operations, save stores a TravelVo and returns a Result, and getVoById returns a TravelVo by id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Travel;
import cn.teltalin.busi.search.TravelSearch;
import cn.teltalin.busi.vo.TravelVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface TravelService extends BaseService<Travel, TravelSearch> {
	/**
	 * 保存出差申请单信息
	 * @param travelVo
	 * @return
	 */
	public Result save(TravelVo travelVo);
	
	/**
	 * 获取出差申请单信息
	 * @param id
	 * @return
	 */
	public TravelVo getVoById(Integer id);
}
