/*
 * Declares the Overtime service over Overtime and OvertimeSearch. save persists an OvertimeVo and
 * returns a Result with the outcome, and getVoById returns the OvertimeVo for an id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Overtime;
import cn.teltalin.busi.search.OvertimeSearch;
import cn.teltalin.busi.vo.OvertimeVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface OvertimeService extends BaseService<Overtime, OvertimeSearch> {

	/**
	 * 保存加班申请单信息
	 * @param overtimeVo
	 * @return
	 */
	public Result save(OvertimeVo overtimeVo);
	
	/**
	 * 获取加班申请单信息
	 * @param id
	 * @return
	 */
	public OvertimeVo getVoById(Integer id);
}
