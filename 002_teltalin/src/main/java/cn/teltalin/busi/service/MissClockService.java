/*
 * Declares the MissClock service over MissClock and MissClockSearch. Beyond the inherited
 * BaseService operations, save stores a MissClockVo and returns a Result, and getVoById returns
 * one by id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.MissClock;
import cn.teltalin.busi.search.MissClockSearch;
import cn.teltalin.busi.vo.MissClockVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface MissClockService extends BaseService<MissClock, MissClockSearch> {

	/**
	 * 保存补签卡申请单信息
	 * @param missClockVo
	 * @return
	 */
	public Result save(MissClockVo missClockVo);
	
	/**
	 * 获取补签卡申请单信息
	 * @param id
	 * @return
	 */
	public MissClockVo getVoById(Integer id);
}
