/*
 * Validates and saves a contract header, then its attachments; getVoById reads both back. valid
 * checks the user id and each required field in a fixed order and returns on the first missing
 * one. save parses the two date strings, then writes by update when an id is present or by add
 * otherwise. After the header is written, a failed attachment save throws the unchecked
 * ServiceException so the transaction rolls back.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.ContractDao;
import cn.teltalin.busi.po.Contract;
import cn.teltalin.busi.search.ContractSearch;
import cn.teltalin.busi.service.ContractService;
import cn.teltalin.busi.vo.ContractVo;
import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.constant.BusiConstant.AttachSource;
import cn.teltalin.sys.constant.BusiConstant.AttachState;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.utils.BillUtils;
import cn.teltalin.utils.DateUtil;
import cn.teltalin.utils.StringUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Saves contracts and their attachments, keyed by the contract id and AttachSource.CONTRACT, in one
 * transaction; contracts have no detail rows.
 */
@Service
public class ContractServiceImpl extends BaseServiceImpl<Contract, ContractSearch> implements ContractService {

	@Autowired
	private ContractDao contractDao;
	
	@Autowired
	private AttachmentService attachmentService;
	
	@Override
	protected BaseDao<Contract, ContractSearch> getBaseDao() {
		return contractDao;
	}

	/**
	 * 非空校验
	 * @param result
	 * @param contractVo
	 * @return
	 */
	private Result valid(Result result,ContractVo contractVo){
		// A null Result argument is replaced so the checks can still record an outcome.
		if(result == null){
			result = new Result();
		}
		
		// Fields are checked in this order: user id, name, contract code, first party, second
		// party, amount, sign date, effect date. Only the first missing field is reported, always
		// with code 4006.
		if(contractVo.getUserId() == null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		
		if(StringUtil.isEmpty(contractVo.getContractName())){
			result.setError(4006, "合同名称不能为空！");
			return result;
		}
		
		if(StringUtil.isEmpty(contractVo.getContractCode())){
			result.setError(4006, "合同编号不能为空！");
			return result;
		}
		
		if(StringUtil.isEmpty(contractVo.getFirstParty())){
			result.setError(4006, "合同甲方不能为空！");
			return result;
		}
		
		if(StringUtil.isEmpty(contractVo.getSecondParty())){
			result.setError(4006, "合同乙方不能为空！");
			return result;
		}
		
		if(contractVo.getContractAmount() == null){
			result.setError(4006, "合同金额不能为空！");
			return result;
		}
		
		// Only the presence of the date strings is checked here; their format is first examined
		// when save parses them.
		if(StringUtil.isEmpty(contractVo.getSignDateStr())){
			result.setError(4006, "签订日期不能为空！");
			return result;
		}
		
		if(StringUtil.isEmpty(contractVo.getEffectDateStr())){
			result.setError(4006, "生效日期不能为空！");
			return result;
		}
		
		// Reaching this line means every required field was present; save tests isSuccess on this
		// Result.
		result.setOK(200, "信息有效");
		return result;
	}
	
	@Override
	@Transactional
	public Result save(ContractVo contractVo) {
		Result result = new Result();
		
		/** 非空校验 */
		result = valid(result, contractVo);
		if(!result.isSuccess()){
			return result;
		}
		
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		// The attachment list must be non-null here because valid does not check it. attachNum
		// stores its size, and getVoById reads attachments back only when it is above zero.
		contractVo.setAttachNum(contractVo.getAttachList().size());
		
		/** 格式化日期 */
		contractVo.setSignDate(DateUtil.format(contractVo.getSignDateStr(), "yyyy-MM-dd"));
		// Both date strings go through the yyyy-MM-dd pattern. valid guaranteed they are
		// non-empty, not that they match it.
		contractVo.setEffectDate(DateUtil.format(contractVo.getEffectDateStr(), "yyyy-MM-dd"));
		
		/** 保存申请单基础信息 */
		if(contractVo.getId() != null){
			//编辑
			onlyAdd = false;
			// Having an id marks an edit. onlyAdd false is passed to saveAttach, and updateTime
			// rather than createTime is set.
			contractVo.setUpdateTime(curDate);
			flag = update(contractVo);
		}else{
			//新增
			contractVo.setCreateTime(curDate);
			// New contracts get a generated bill code with the prefix "CT", kept apart from the
			// user-entered contractCode checked in valid.
			contractVo.setCode(BillUtils.getSequenceNumber("CT"));
			flag = add(contractVo);
		}
		
		if(!flag){
			// A failed header write returns an error Result without throwing, since no attachment
			// has been written yet.
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		
		/** 保存附件信息 */
		result = attachmentService.saveAttach(contractVo.getAttachList(), contractVo.getId(), AttachSource.CONTRACT, onlyAdd);
		if(!result.isSuccess()){
			// Throwing rather than returning lets @Transactional undo the header write already
			// made.
			throw new ServiceException("保存附件信息失败");
		}
		
		// The returned data is the same contractVo, now carrying the parsed dates, timestamps and,
		// on add, the generated code.
		result.setOK(200, "操作成功", contractVo);
		return result;
	}

	@Override
	public ContractVo getVoById(Integer id) {
		ContractVo contractVo = null;
		if(id != null){
			contractVo = (ContractVo)getById(id);
			// Attachments are fetched only when attachNum is positive, using the same AttachSource.CONTRACT
			// as save.
			if(contractVo != null && contractVo.getAttachNum() > 0){
				contractVo.setAttachList(attachmentService.getListBy(id, AttachSource.CONTRACT, AttachState.EFFECTIVE));
			}
		}
		// A null id or a missing record returns null.
		return contractVo;
	}

}
