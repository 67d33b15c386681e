/*
 * Validates and stores notices, each needing a file number, posting date, receiving org and title,
 * and reads them back with attachments. save runs valid, parses the posting time, then updates the
 * row or inserts it with an NE code, and finally saves the attachments under the row id, all in
 * one transaction. getVoById queries effective attachments only when attachNum is positive.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.NoticeDao;
import cn.teltalin.busi.po.Notice;
import cn.teltalin.busi.search.NoticeSearch;
import cn.teltalin.busi.service.NoticeService;
import cn.teltalin.busi.vo.NoticeVo;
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
public class NoticeServiceImpl extends BaseServiceImpl<Notice, NoticeSearch> implements NoticeService {

	@Autowired
	private NoticeDao noticeDao;
	@Autowired
	private AttachmentService attachmentService;
	
	protected BaseDao<Notice, NoticeSearch> getBaseDao() {
		return noticeDao;
	}

	/**
	 * Five required fields are checked in order, and the first absent one is reported. A notice
	 * with no file number and no title reports only the file number.
	 */
	private Result valid(Result result, NoticeVo noticeVo){
		if(result == null){
			result = new Result();
		}
		if(noticeVo.getUserId() == null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		if(StringUtil.isEmpty(noticeVo.getFileNum())){
			result.setError(4006, "文件编号不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(noticeVo.getPostingTimeStr())){
			result.setError(4006, "发文日期不能为空！");
			return result;
		}
		if(noticeVo.getOrgId() == null){
			result.setError(4006, "接收部门不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(noticeVo.getTitle())){
			result.setError(4006, "通知标题不能为空！");
			return result;
		}
		result.setOK(200,"信息有效");
		return result;
	}
	
	/**
	 * One transaction covers both the notice row and its attachments.
	 */
	@Override
	@Transactional
	public Result save(NoticeVo noticeVo) {
		Result result = new Result();
		result = valid(result, noticeVo);
		if(!result.isSuccess()){
			return result;
		}
		
		boolean flag = false;
		Boolean onlyAdd = true;	// 标识附件信息只能入库
		Date curDate = new Date(); // 当前时间
		// 更新附件个数
		noticeVo.setAttachNum(noticeVo.getAttachList().size());
		// postingTime comes from the string that valid already required. attachNum must mirror the
		// list so getVoById knows whether to fetch it.
		noticeVo.setPostingTime(DateUtil.format(noticeVo.getPostingTimeStr()));
		// An id selects update, with onlyAdd false and a fresh updateTime. A new notice gets
		// createTime and an NE sequence code before add.
		if(noticeVo.getId() != null){
			// update
			onlyAdd = false;
			noticeVo.setUpdateTime(curDate);
			flag = update(noticeVo);
		}else{
			// add
			noticeVo.setCreateTime(curDate);
			// 添加单据编号
			noticeVo.setCode(BillUtils.getSequenceNumber("NE"));
			flag = add(noticeVo);
		}
		// Returns before attachments are touched when the row write fails.
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		
		// Needs the saved row's id, so add must have filled it in. AttachSource.NOTICE must stay equal to the
		// one read in getVoById.
		result = attachmentService.saveAttach(noticeVo.getAttachList(), noticeVo.getId(), AttachSource.NOTICE, onlyAdd);
		if(!result.isSuccess()){
			// Throwing, since the exception is unchecked, rolls back the notice row along with the
			// failed attachment save.
			throw new ServiceException("保存附件信息失败");
		}
		
		// The saved VO, with its code for a new notice, is returned in the result.
		result.setOK(200,"操作成功", noticeVo);
		return result;
	}

	@Override
	public NoticeVo getVoById(Integer id) {
		NoticeVo noticeVo = null;
		// A null id or a missing row yields null. The attachment query runs only for a positive
		// attachNum and returns EFFECTIVE attachments only.
		if(id != null){
			noticeVo = (NoticeVo) getById(id);
			if(noticeVo != null && noticeVo.getAttachNum() > 0){// 有附件时才加载附件列表
				noticeVo.setAttachList(attachmentService.getListBy(id, AttachSource.NOTICE, AttachState.EFFECTIVE));
			}
		}
		return noticeVo;
	}

	
}
