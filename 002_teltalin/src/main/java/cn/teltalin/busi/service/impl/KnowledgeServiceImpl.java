/*
 * Creates and edits knowledge items and keeps their attachments in step through AttachmentService.
 * addKnowledgeVo runs valid, stamps the create and update times and an optional publish time,
 * inserts the row and then saves its attachments as add-only. updateKnowledgeVo does its own
 * checks instead of valid, refuses items whose stored state is no longer a draft, then updates the
 * row and saves the attachments with onlyAdd false. In both paths a failed attachment save throws,
 * so the row write is rolled back with it.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.KnowledgeDao;
import cn.teltalin.busi.po.Knowledge;
import cn.teltalin.busi.search.KnowledgeSearch;
import cn.teltalin.busi.service.KnowledgeService;
import cn.teltalin.busi.vo.KnowledgeVo;
import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.constant.BusiConstant.AttachSource;
import cn.teltalin.sys.constant.BusiConstant.PublishState;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.utils.DateUtil;
import cn.teltalin.utils.StringUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class KnowledgeServiceImpl extends BaseServiceImpl<Knowledge, KnowledgeSearch> implements KnowledgeService {
	
	@Autowired
	private KnowledgeDao knowledgeDao;
	@Autowired
	private AttachmentService attachmentService;
	
	protected BaseDao<Knowledge, KnowledgeSearch> getBaseDao() {
		return knowledgeDao;
	}
	
	/**
	 * Besides checking title and toId, this sets effectiveTime from its string when one is given,
	 * so it changes the VO as well as judging it. The first failing check wins, and an empty
	 * effective-time string is allowed and leaves effectiveTime as it was.
	 */
	private Result valid(Result result, KnowledgeVo knowledgeVo){
		if(result == null){
			result = new Result();
		}
		if(StringUtil.isEmpty(knowledgeVo.getTitle())){
			result.setError(4006, "知识点主题不能为空");
			return result;
		}
		
		if(knowledgeVo.getToId() == null){
			result.setError(4006, "知识点对象不能为空");
			return result;
		}
		
		if(StringUtil.isNotEmpty(knowledgeVo.getEffectiveTimeStr())){
			knowledgeVo.setEffectiveTime(DateUtil.format(knowledgeVo.getEffectiveTimeStr()));
		}
		
		result.setOK(200,"信息有效");
		return result;
	}

	/**
	 * No bill code is assigned here, and the success result carries no data.
	 */
	@Override
	@Transactional
	public Result addKnowledgeVo(KnowledgeVo knowledgeVo) {
		
		Result result = new Result();
		result = valid(result, knowledgeVo);
		if(!result.isSuccess()){
			return result;
		}
		
		Date curDate = new Date();
		// set publish time
		if(knowledgeVo.getState() != null && PublishState.PUBLISH == knowledgeVo.getState().intValue()){
			knowledgeVo.setPublishTime(curDate);
		}
		// set effective time(format)
		if(StringUtil.isNotEmpty(knowledgeVo.getEffectiveTimeStr())){
			// valid has already made this same assignment when the string is non-empty, so the
			// value does not change here.
			knowledgeVo.setEffectiveTime(DateUtil.format(knowledgeVo.getEffectiveTimeStr()));
		}
		// set create time
		knowledgeVo.setCreateTime(curDate);
		// set update time
		knowledgeVo.setUpdateTime(curDate);
		// set attach num
		knowledgeVo.setAttachNum(knowledgeVo.getAttachList().size());
		
		// A false result from add gives a plain 4006 error and throws nothing.
		Boolean flag = add(knowledgeVo);
		if(flag){
			// AttachSource.KNOWLEDGE with onlyAdd true for a new item. This relies on add having filled in the id.
			result = attachmentService.saveAttach(knowledgeVo.getAttachList(), knowledgeVo.getId(), AttachSource.KNOWLEDGE, true);
			if(!result.isSuccess()){
				// This is unchecked, because the method declares no checked exception, so throwing
				// it rolls back the inserted row along with the failed attachments.
				throw new ServiceException("保存附件信息失败");
			}
			result.setOK(200,"操作成功");
		}else{
			result.setError(4006, "操作失败");
		}
		return result;
	}

	/**
	 * Does not call valid(), so an empty title is not rejected here. Only items whose stored state
	 * is 0 may be changed.
	 */
	@Override
	@Transactional
	public Result updateKnowledgeVo(KnowledgeVo knowledgeVo) {
		Result result = new Result();
		// The three checks run in order, and the first null among id, toId and state is the one
		// reported.
		if(knowledgeVo.getId() == null){
			result.setError(4006, "主键不能为空");
			return result;
		}
		
		if(knowledgeVo.getToId() == null){
			result.setError(4006, "知识点对象不能为空");
			return result;
		}
		
		if(knowledgeVo.getState() == null){
			result.setError(4006, "状态不能为空");
			return result;
		}
		
		// 以库中的状态判断：只有草稿可以修改
		KnowledgeVo knowledgeOld = (KnowledgeVo) getById(knowledgeVo.getId());
		// Any stored state other than DRAFT is refused with 4006. A missing row or a stored null
		// state passes this check, so the update below still runs.
		if(knowledgeOld != null && knowledgeOld.getState() != null && knowledgeOld.getState().intValue() != PublishState.DRAFT){
			result.setError(4006, "当前状态不能再修改");
			return result;
		}
		Date curDate = new Date();
		// set publish time
		if(knowledgeVo.getState() != null && PublishState.PUBLISH == knowledgeVo.getState().intValue()){
			knowledgeVo.setPublishTime(curDate);
		}
		// set effective time(format)
		if(StringUtil.isNotEmpty(knowledgeVo.getEffectiveTimeStr())){
			knowledgeVo.setEffectiveTime(DateUtil.format(knowledgeVo.getEffectiveTimeStr()));
		}
		// set update time
		knowledgeVo.setUpdateTime(curDate);
		// set attach num
		knowledgeVo.setAttachNum(knowledgeVo.getAttachList().size());
		
		// createTime is left alone on update, and only updateTime and attachNum are refreshed
		// before the row is written.
		Boolean flag = update(knowledgeVo);
		if(flag){
			// Same AttachSource.KNOWLEDGE as on insert, with onlyAdd false for an update.
			result = attachmentService.saveAttach(knowledgeVo.getAttachList(), knowledgeVo.getId(), AttachSource.KNOWLEDGE, false);
			if(!result.isSuccess()){
				// Throwing instead of returning makes the transaction undo the row update as well.
				throw new ServiceException("保存附件信息失败");
			}
			result.setOK(200,"操作成功");
		}else{
			result.setError(4006, "操作失败");
		}
		return result;
	}

	
}
