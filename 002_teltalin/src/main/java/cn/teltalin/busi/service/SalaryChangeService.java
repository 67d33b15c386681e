/*
 * Declares the SalaryChange service over SalaryChange and SalaryChangeSearch. Beyond the inherited
 * BaseService operations, save stores a SalaryChangeVo and returns a Result, and getVoById returns
 * the matching view object by id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.SalaryChange;
import cn.teltalin.busi.search.SalaryChangeSearch;
import cn.teltalin.busi.vo.SalaryChangeVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface SalaryChangeService extends BaseService<SalaryChange, SalaryChangeSearch> {

	/**
	 * 保存调薪单信息
	 * @param salaryChangeVo
	 * @return
	 */
	public Result save(SalaryChangeVo salaryChangeVo);
	
	/**
	 * 获取调薪单信息
	 * @param id
	 * @return
	 */
	public SalaryChangeVo getVoById(Integer id);
}
