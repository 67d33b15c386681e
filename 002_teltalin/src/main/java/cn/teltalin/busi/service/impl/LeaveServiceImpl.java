/*
 * Validates and stores leave requests with their attachments, and reads a request back with its
 * effective attachments. save checks the input through valid, parses the start and end times, then
 * updates by id or inserts a new row with an LE bill code, and afterwards saves the attachment
 * list under that id. getVoById relies on the attachNum that save records to decide whether to
 * query AttachmentService at all.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.LeaveDao;
import cn.teltalin.busi.po.Leave;
import cn.teltalin.busi.search.LeaveSearch;
import cn.teltalin.busi.service.LeaveService;
import cn.teltalin.busi.vo.LeaveVo;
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

@Service
public class LeaveServiceImpl extends BaseServiceImpl<Leave, LeaveSearch> implements LeaveService {

	@Autowired
	private LeaveDao leaveDao;
	@Autowired
	private AttachmentService attachmentService;
	
	protected BaseDao<Leave, LeaveSearch> getBaseDao() {
		return leaveDao;
	}

	/**
	 * Stops at the first failure, in the order user id, type, both leave times, hours, remark. An
	 * empty start or an empty end gives the same message. Only presence is checked, so an end
	 * before the start, or hours that disagree with the span, still pass.
	 */
	private Result valid(Result result, LeaveVo leaveVo){
		if(result == null){
			result = new Result();
		}
		if(leaveVo.getUserId() == null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		if(StringUtil.isEmpty(leaveVo.getType())){
			result.setError(4006, "请假类型不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(leaveVo.getLeaveTimeStartStr()) || StringUtil.isEmpty(leaveVo.getLeaveTimeEndStr())){
			result.setError(4006, "请假时间不能为空！");
			return result;
		}
		if(leaveVo.getLeaveHours() == null){
			result.setError(4006, "请假总小时数不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(leaveVo.getRemark())){
			result.setError(4006, "请假理由不能为空！");
			return result;
		}
		result.setOK(200,"信息有效");
		return result;
	}
	
	/**
	 * Runs in one transaction, so a thrown attachment failure also undoes the leave row.
	 */
	@Override
	@Transactional
	public Result save(LeaveVo leaveVo) {
		Result result = new Result();
		result = valid(result, leaveVo);
		if(!result.isSuccess()){
			return result;
		}
		
		boolean flag = false;
		Boolean onlyAdd = true;	// 标识附件信息只能入库
		Date curDate = new Date(); // 当前时间
		
		// 更新附件个数
		leaveVo.setAttachNum(leaveVo.getAttachList().size());

		// Both strings are non-empty here because valid passed. The attachNum set just above must
		// mirror the list, since getVoById reads it.
		leaveVo.setLeaveTimeStart(DateUtil.format(leaveVo.getLeaveTimeStartStr()));
		leaveVo.setLeaveTimeEnd(DateUtil.format(leaveVo.getLeaveTimeEndStr()));
		// An id selects update, with onlyAdd false and a new updateTime. Without one, the row gets
		// createTime and an LE sequence code before add.
		if(leaveVo.getId() != null){
			// update
			onlyAdd = false;
			leaveVo.setUpdateTime(curDate);
			flag = update(leaveVo);
		}else{
			// add
			leaveVo.setCreateTime(curDate);
			// 添加单据编号
			leaveVo.setCode(BillUtils.getSequenceNumber("LE"));
			flag = add(leaveVo);
		}
		// Returns before touching attachments when the row write fails.
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		
		// Needs the row id, so add must have filled it in. AttachSource.LEAVE must match the one read in
		// getVoById.
		result = attachmentService.saveAttach(leaveVo.getAttachList(), leaveVo.getId(), AttachSource.LEAVE, onlyAdd);
		if(!result.isSuccess()){
			// Being unchecked, this exception rolls back the leave row, whereas a returned error
			// would let it commit.
			throw new ServiceException("保存附件信息失败");
		}
		
		// Returns the saved VO inside the result, so a caller of a new request gets its generated
		// code.
		result.setOK(200,"操作成功", leaveVo);
		return result;
	}

	@Override
	public LeaveVo getVoById(Integer id) {
		LeaveVo leaveVo = null;
		// A null id or a missing row yields null. Attachments load only when attachNum is positive
		// and are limited to the EFFECTIVE state.
		if(id != null){
			leaveVo = (LeaveVo) getById(id);
			if(leaveVo != null && leaveVo.getAttachNum() > 0){// 有附件时才加载附件列表
				leaveVo.setAttachList(attachmentService.getListBy(id, AttachSource.LEAVE, AttachState.EFFECTIVE));
			}
		}
		return leaveVo;
	}

	
}
