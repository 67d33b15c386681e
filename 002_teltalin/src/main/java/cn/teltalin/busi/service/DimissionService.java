/*
 * Declares the Dimission service over Dimission and DimissionSearch. save stores a DimissionVo and
 * reports its outcome as a Result, and getVoById returns the view object for an id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Dimission;
import cn.teltalin.busi.search.DimissionSearch;
import cn.teltalin.busi.vo.DimissionVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface DimissionService extends BaseService<Dimission, DimissionSearch> {

	/**
	 * 保存离职申请
	 * @param dimissionVo
	 * @return
	 */
	public Result save(DimissionVo dimissionVo);
	
	/**
	 * 获取离职申请
	 * @param id
	 * @return
	 */
	public DimissionVo getVoById(Integer id);
}
