/*
 * Validates and saves overtime bills and their attachments in one transaction, and loads a bill
 * back with its attachments. save runs valid first and stops at the first missing field. It then
 * converts the four time strings and adds or updates the bill, depending on whether an id is
 * present, before passing the attachment list to AttachmentService. getVoById reads the bill and
 * queries attachments only when the attachNum written by save is positive.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.OvertimeDao;
import cn.teltalin.busi.po.Overtime;
import cn.teltalin.busi.search.OvertimeSearch;
import cn.teltalin.busi.service.OvertimeService;
import cn.teltalin.busi.vo.OvertimeVo;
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
 * Save and lookup for overtime bills; each bill's attachments are stored under AttachSource.OVERTIME.
 */
@Service
public class OvertimeServiceImpl extends BaseServiceImpl<Overtime,OvertimeSearch> implements OvertimeService {
	
	@Autowired
	private OvertimeDao overtimeDao;
	
	@Autowired
	private AttachmentService attachmentService;

	@Override
	protected BaseDao<Overtime, OvertimeSearch> getBaseDao() {
		return overtimeDao;
	}
	/**
	 * Checks fields in a fixed order and returns on the first failure, so only one error message
	 * is reported; a null result is replaced with a new one.
	 */
	private Result valid(Result result,OvertimeVo overtimeVo){
		if(result==null){
			result = new Result();
		}
		if(overtimeVo.getUserId()==null){
			result.setError(4006,"获取当前登录人信息失败！");
			return result;
		}
		if(StringUtil.isEmpty(overtimeVo.getType())){
			result.setError(4006,"加班类型不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(overtimeVo.getTimes())){
			result.setError(4006,"加班时段不能为空！");
			return result;
		}
		// Both ends must be present because save passes each string to DateUtil.format straight
		// after this check.
		if(StringUtil.isEmpty(overtimeVo.getOverTimeStartStr())||StringUtil.isEmpty(overtimeVo.getOverTimeEndStr())){
			result.setError(4006,"申请加班时间不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(overtimeVo.getRealOverTimeStartStr())||StringUtil.isEmpty(overtimeVo.getRealOverTimeEndStr())){
			result.setError(4006,"实际加班时间不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(overtimeVo.getRemark())){
			result.setError(4006,"加班事由不能为空！");
			return result;
		}
		result.setOK(200,"信息有效");
		return result;
	}
	
	@Override
	@Transactional
	public Result save(OvertimeVo overtimeVo) {
		Result result = new Result();
		result = valid(result, overtimeVo);
		if(!result.isSuccess()){
			return result;
		}
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		// Storing the submitted attachment count lets getVoById skip the attachment query when it
		// is zero.
		overtimeVo.setAttachNum(overtimeVo.getAttachList().size());
		overtimeVo.setOverTimeStart(DateUtil.format(overtimeVo.getOverTimeStartStr()));
		overtimeVo.setOverTimeEnd(DateUtil.format(overtimeVo.getOverTimeEndStr()));
		overtimeVo.setRealOverTimeStart(DateUtil.format(overtimeVo.getRealOverTimeStartStr()));
		overtimeVo.setRealOverTimeEnd(DateUtil.format(overtimeVo.getRealOverTimeEndStr()));
		// A non-null id means an edit: onlyAdd becomes false and only updateTime is set. Otherwise
		// the bill gets a createTime and a new code with the prefix OT.
		if(overtimeVo.getId()!=null){//修改操作
			onlyAdd = false;
			overtimeVo.setUpdateTime(curDate);
			flag = update(overtimeVo);
		}else{//新增操作
			overtimeVo.setCreateTime(curDate);
			overtimeVo.setCode(BillUtils.getSequenceNumber("OT"));
			flag = add(overtimeVo);
		}
		if(!flag){
			result.setError(4006,"保存申请单信息失败！");
			return result;
		}
		
		//保存附件信息beg...
		result = attachmentService.saveAttach(overtimeVo.getAttachList(),overtimeVo.getId(),AttachSource.OVERTIME,onlyAdd);
		// Throwing here instead of returning lets the surrounding transaction undo the bill saved
		// above; for a new bill, the id given to saveAttach is the one read from the vo after add.
		if(!result.isSuccess()){
			throw new ServiceException("保存附件信息失败");
		}
		//保存附件信息end!
		result.setOK(200,"操作成功",overtimeVo);
		return result;
	}

	@Override
	public OvertimeVo getVoById(Integer id) {
		OvertimeVo overtimeVo = null;
		if(id!=null){
			// A null id skips the lookup and returns null; the cast expects getById to hand back
			// an OvertimeVo.
			overtimeVo = (OvertimeVo)getById(id);
			//加载附件信息beg...
			if(overtimeVo!=null&&overtimeVo.getAttachNum()>0){
				// AttachSource.OVERTIME must match the value used in save.
				overtimeVo.setAttachList(attachmentService.getListBy(id, AttachSource.OVERTIME, AttachState.EFFECTIVE));
			}
			//加载附件信息end!
		}
		return overtimeVo;
	}
	
	
}
