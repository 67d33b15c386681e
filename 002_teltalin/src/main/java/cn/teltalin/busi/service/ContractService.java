/*
 * Declares the contract service over Contract and ContractSearch. Besides the inherited
 * BaseService operations, save stores a ContractVo and returns a Result, and getVoById loads one
 * by id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Contract;
import cn.teltalin.busi.search.ContractSearch;
import cn.teltalin.busi.vo.ContractVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface ContractService extends BaseService<Contract, ContractSearch> {
	/**
	 * 保存合同信息
	 * @param contractVo
	 * @return
	 */
	public Result save(ContractVo contractVo);
	
	/**
	 * * 获取合同信息
	 * @param id
	 * @return
	 */
	public ContractVo getVoById(Integer id);
}
