/*
 * Declares the Reimburse service over Reimburse and ReimburseSearch. Beyond the inherited
 * BaseService operations, save stores a ReimburseVo and returns a Result, and getVoById returns a
 * ReimburseVo by id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Reimburse;
import cn.teltalin.busi.search.ReimburseSearch;
import cn.teltalin.busi.vo.ReimburseVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface ReimburseService extends BaseService<Reimburse, ReimburseSearch>{

	/**
	 * 保存报销单信息
	 * @param reimburseVo
	 * @return
	 */
	public Result save(ReimburseVo reimburseVo);
	
	/**
	 * * 获取报销单信息
	 * @param id
	 * @return
	 */
	public ReimburseVo getVoById(Integer id);
}
