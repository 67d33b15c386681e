/*
 * Declares the UseCar service over UseCar and UseCarSearch. save persists a UseCarVo and returns a
 * Result describing the outcome, and getVoById loads a UseCarVo by id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.UseCar;
import cn.teltalin.busi.search.UseCarSearch;
import cn.teltalin.busi.vo.UseCarVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface UseCarService extends BaseService<UseCar, UseCarSearch> {

	/**
	 * 保存用车申请单信息
	 * @param useCarVo
	 * @return
	 */
	public Result save(UseCarVo useCarVo);
	
	/**
	 * 获取用车申请单信息
	 * @param id
	 * @return
	 */
	public UseCarVo getVoById(Integer id);
}
