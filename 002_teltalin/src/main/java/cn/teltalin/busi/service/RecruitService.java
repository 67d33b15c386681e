/*
 * Declares the Recruit service over Recruit and RecruitSearch. Beyond the inherited BaseService
 * operations, save stores a RecruitVo and returns a Result, and getVoById returns a RecruitVo by
 * id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Recruit;
import cn.teltalin.busi.search.RecruitSearch;
import cn.teltalin.busi.vo.RecruitVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface RecruitService extends BaseService<Recruit, RecruitSearch> {
	/**
	 * 保存招聘需求信息
	 * @param recruitVo
	 * @return
	 */
	public Result save(RecruitVo recruitVo);
	
	/**
	 * 获取招聘需求信息
	 * @param id
	 * @return
	 */
	public RecruitVo getVoById(Integer id);
}
