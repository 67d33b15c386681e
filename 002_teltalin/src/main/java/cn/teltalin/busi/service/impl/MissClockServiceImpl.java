/*
 * Handles requests about a missed clock-in: validation, saving, and reading back with attachments.
 * save applies valid, parses the miss time, then updates an existing row or inserts one with an MC
 * bill code, and finally stores the attachment list against the row id inside the same
 * transaction. getVoById loads the row through BaseServiceImpl and fetches effective attachments
 * only when the stored attachNum says there are some.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.MissClockDao;
import cn.teltalin.busi.po.MissClock;
import cn.teltalin.busi.search.MissClockSearch;
import cn.teltalin.busi.service.MissClockService;
import cn.teltalin.busi.vo.MissClockVo;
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
public class MissClockServiceImpl extends BaseServiceImpl<MissClock, MissClockSearch> implements MissClockService {

	@Autowired
	private MissClockDao missClockDao;
	@Autowired
	private AttachmentService attachmentService;
	
	protected BaseDao<MissClock, MissClockSearch> getBaseDao() {
		return missClockDao;
	}

	/**
	 * Checks user id, miss-time string and remark in that order and returns on the first empty
	 * one. For example, a request with a time but no remark fails only on the remark check. A null
	 * result argument gets a new Result.
	 */
	private Result valid(Result result, MissClockVo missClockVo){
		if(result == null){
			result = new Result();
		}
		if(missClockVo.getUserId() == null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		if(StringUtil.isEmpty(missClockVo.getMissTimeStr())){
			result.setError(4006, "未打卡时间不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(missClockVo.getRemark())){
			result.setError(4006, "未打卡原因不能为空！");
			return result;
		}
		result.setOK(200,"信息有效");
		return result;
	}
	
	/**
	 * Transactional, so the row write and the attachment save succeed or fail as one unit.
	 */
	@Override
	@Transactional
	public Result save(MissClockVo missClockVo) {
		Result result = new Result();
		result = valid(result, missClockVo);
		if(!result.isSuccess()){
			return result;
		}
		
		boolean flag = false;
		Boolean onlyAdd = true;	// 标识附件信息只能入库
		Date curDate = new Date(); // 当前时间
		// 更新附件个数
		missClockVo.setAttachNum(missClockVo.getAttachList().size());
		// valid has ensured the miss-time string is non-empty. The attach count set just before
		// must match the list, since getVoById reads it.
		missClockVo.setMissTime(DateUtil.format(missClockVo.getMissTimeStr()));
		// An existing id means update with onlyAdd false. Otherwise createTime and an MC code are
		// set, then add runs.
		if(missClockVo.getId() != null){
			// update
			onlyAdd = false;
			missClockVo.setUpdateTime(curDate);
			flag = update(missClockVo);
		}else{
			// add
			missClockVo.setCreateTime(curDate);
			// 添加单据编号
			missClockVo.setCode(BillUtils.getSequenceNumber("MC"));
			flag = add(missClockVo);
		}
		// A failed row write returns a 4006 error before any attachment call.
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		
		// Relies on the id being filled in after add. AttachSource.MISS_CLOCK must match the one read in getVoById.
		result = attachmentService.saveAttach(missClockVo.getAttachList(), missClockVo.getId(), AttachSource.MISS_CLOCK, onlyAdd);
		if(!result.isSuccess()){
			// The unchecked exception rolls back the row write, whereas a returned error would
			// commit it.
			throw new ServiceException("保存附件信息失败");
		}
		
		// The saved VO goes back inside the result.
		result.setOK(200,"操作成功", missClockVo);
		return result;
	}

	@Override
	public MissClockVo getVoById(Integer id) {
		MissClockVo missClockVo = null;
		// A null id or a missing row gives null. Only EFFECTIVE attachments are loaded, and only
		// when attachNum is positive.
		if(id != null){
			missClockVo = (MissClockVo) getById(id);
			if(missClockVo != null && missClockVo.getAttachNum() > 0){// 有附件时才加载附件列表
				missClockVo.setAttachList(attachmentService.getListBy(id, AttachSource.MISS_CLOCK, AttachState.EFFECTIVE));
			}
		}
		return missClockVo;
	}

	
}
