/*
 * Declares the Regular service over Regular and RegularSearch. save persists a RegularVo and
 * returns a Result describing the outcome, and getVoById loads a RegularVo by id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Regular;
import cn.teltalin.busi.search.RegularSearch;
import cn.teltalin.busi.vo.RegularVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface RegularService extends BaseService<Regular, RegularSearch> {

	/**
	 * 保存转正信息
	 * @param regularVo
	 * @return
	 */
	public Result save(RegularVo regularVo);
	
	/**
	 * 获取转正信息
	 * @param id
	 * @return
	 */
	public RegularVo getVoById(Integer id);
}
