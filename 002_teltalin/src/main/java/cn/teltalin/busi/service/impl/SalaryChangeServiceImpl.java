/*
 * Saves and loads salary change requests made of a header and its attachments, using the generic
 * CRUD in BaseServiceImpl over the DAO from getBaseDao. save validates the request, inserts or
 * updates it, and then saves its attachments in one transaction. getVoById reads it back with its
 * attachments.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.SalaryChangeDao;
import cn.teltalin.busi.po.SalaryChange;
import cn.teltalin.busi.search.SalaryChangeSearch;
import cn.teltalin.busi.service.SalaryChangeService;
import cn.teltalin.busi.vo.SalaryChangeVo;
import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.constant.BusiConstant.AttachSource;
import cn.teltalin.sys.constant.BusiConstant.AttachState;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.utils.BillUtils;
import cn.teltalin.utils.StringUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SalaryChangeServiceImpl extends BaseServiceImpl<SalaryChange, SalaryChangeSearch> implements SalaryChangeService {
 
	@Autowired
	private SalaryChangeDao salaryChangeDao;
	@Autowired
	private AttachmentService attachmentService;

	@Override
	protected BaseDao<SalaryChange, SalaryChangeSearch> getBaseDao() {
		return salaryChangeDao;
	}

	/**
	 * 校验数据是否合法
	 * @param result
	 * @param salaryChangeVo
	 * @return
	 */
	private Result valid(Result result, SalaryChangeVo salaryChangeVo){
		if(result == null){
			result = new Result();
		}
		if(salaryChangeVo.getUserId() == null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		if(salaryChangeVo.getOriginalSalary() == null){
			result.setError(4006, "原工资不能为空！");
			return result;
		}
		if(salaryChangeVo.getExpectedSalary() == null){
			result.setError(4006, "期望工资不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(salaryChangeVo.getRemark())){
			result.setError(4006, "申请调薪理由不能为空！");
			return result;
		}
		result.setOK(200, "信息有效");
		return result;
	}
	
	
	@Override
	@Transactional
	public Result save(SalaryChangeVo salaryChangeVo) {
		Result result = new Result();
		result = valid(result, salaryChangeVo);
		if(!result.isSuccess()){
			return result;
		}
		
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		
		//记录附件数目
		salaryChangeVo.setAttachNum(salaryChangeVo.getAttachList().size());

		if(salaryChangeVo.getId() != null){ //更新申请单信息
			onlyAdd = false;
			salaryChangeVo.setUpdateTime(curDate);
			flag = update(salaryChangeVo);
		}else{ //新增申请单信息
			salaryChangeVo.setCreateTime(curDate);
			//生成单据编号
			salaryChangeVo.setCode(BillUtils.getSequenceNumber("SC"));
			flag = add(salaryChangeVo);
		}
		
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		
		//保存附件信息
		result = attachmentService.saveAttach(salaryChangeVo.getAttachList(), salaryChangeVo.getId(), AttachSource.SALARY_CHANGE, onlyAdd);
		if(!result.isSuccess()){
			throw new ServiceException("保存附件信息失败");
		}
		result.setOK(200, "操作成功", salaryChangeVo);
		return result;
	}

	@Override
	public SalaryChangeVo getVoById(Integer id) {
		SalaryChangeVo salaryChangeVo = null;
		if(id != null){
			salaryChangeVo = (SalaryChangeVo) getById(id);
			if(salaryChangeVo != null){
				if(salaryChangeVo.getAttachNum() > 0){
					salaryChangeVo.setAttachList(attachmentService.getListBy(id, AttachSource.SALARY_CHANGE, AttachState.EFFECTIVE));
				}
			}
		}
		return salaryChangeVo;
	}


}
