/*
 * Declares the Leave service over Leave and LeaveSearch. save persists a LeaveVo and returns a
 * Result describing success or error, and getVoById fetches a LeaveVo by id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Leave;
import cn.teltalin.busi.search.LeaveSearch;
import cn.teltalin.busi.vo.LeaveVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface LeaveService extends BaseService<Leave, LeaveSearch> {

	/**
	 * 保存请假申请单信息
	 * @param leaveVo
	 * @return
	 */
	public Result save(LeaveVo leaveVo);
	
	/**
	 * 获取请假申请单信息
	 * @param id
	 * @return
	 */
	public LeaveVo getVoById(Integer id);
}
