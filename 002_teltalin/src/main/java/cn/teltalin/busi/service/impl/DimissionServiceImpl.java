/*
 * Validates and stores departure requests together with their attachments, and loads a request
 * back with its effective attachments. save runs valid first, stamps the time and the parsed
 * departure date, then either updates an existing row or adds a new one with a DN bill code, and
 * finally hands the attachment list to AttachmentService under the same record id. The attachNum
 * that save writes is what getVoById checks before it asks AttachmentService for the list, so both
 * methods depend on that count. Base CRUD comes from BaseServiceImpl through the DAO returned by
 * getBaseDao.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.DimissionDao;
import cn.teltalin.busi.po.Dimission;
import cn.teltalin.busi.search.DimissionSearch;
import cn.teltalin.busi.service.DimissionService;
import cn.teltalin.busi.vo.DimissionVo;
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
public class DimissionServiceImpl extends BaseServiceImpl<Dimission, DimissionSearch> implements DimissionService {
	
	@Autowired 
	private DimissionDao dimissionDao;
	@Autowired
	private AttachmentService  attachmentService;
	
	/**
	 * BaseServiceImpl's add, update and getById work through the DAO returned here.
	 */
	protected BaseDao<Dimission, DimissionSearch> getBaseDao() {
		return dimissionDao;
	}

	/**
	 * Checks the fields in a fixed order and stops at the first missing one, so a caller sees one
	 * 4006 error at a time. For example, a request with neither a user id nor a remark reports
	 * only the user id. A null result argument is replaced by a fresh one, and success leaves code
	 * 200.
	 */
	private Result valid(Result result, DimissionVo dimissionVo){
		if(result == null){
			result = new Result();
		}
		if(dimissionVo.getUserId() == null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		if(StringUtil.isEmpty(dimissionVo.getDepartureTimeStr())){
			result.setError(4006, "拟离职时间不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(dimissionVo.getRemark())){
			result.setError(4006, "申请离职原因不能为空！");
			return result;
		}
		result.setOK(200,"信息有效");
		return result;
	}
	
	/**
	 * Runs in one transaction, so the record write and the attachment save commit or roll back
	 * together.
	 */
	@Override
	@Transactional
	public Result save(DimissionVo dimissionVo) {
		Result result = new Result();
		result = valid(result, dimissionVo);
		if(!result.isSuccess()){
			return result;
		}
		
		boolean flag = false;
		Boolean onlyAdd = true;	// 标识附件信息只能入库
		Date curDate = new Date(); // 当前时间
		// 更新附件个数
		dimissionVo.setAttachNum(dimissionVo.getAttachList().size());
		// The attach count is taken from the submitted list before saving so getVoById later knows
		// whether to load attachments. The departure string is known to be non-empty here because
		// valid passed.
		dimissionVo.setDepartureTime(DateUtil.format(dimissionVo.getDepartureTimeStr()));
		// A present id means the request already exists: onlyAdd becomes false and only updateTime
		// is refreshed. A new request gets createTime and a fresh DN sequence code instead.
		if(dimissionVo.getId() != null){
			// update
			onlyAdd = false;
			dimissionVo.setUpdateTime(curDate);
			flag = update(dimissionVo);
		}else{
			// add
			dimissionVo.setCreateTime(curDate);
			// 添加单据编号
			dimissionVo.setCode(BillUtils.getSequenceNumber("DN"));
			flag = add(dimissionVo);
		}
		// A failed record write returns an error before any attachment work, and nothing is
		// thrown.
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		
		// Uses the saved row's id, so add must have filled it in. AttachSource.DIMISSION must stay equal to the
		// one read in getVoById.
		result = attachmentService.saveAttach(dimissionVo.getAttachList(), dimissionVo.getId(), AttachSource.DIMISSION, onlyAdd);
		if(!result.isSuccess()){
			// save declares no checked exception, so this is unchecked, and throwing it instead of
			// returning the error lets the transaction undo the record already written.
			throw new ServiceException("保存附件信息失败");
		}
		
		// The success result carries the saved VO, including the code set for a new request.
		result.setOK(200,"操作成功", dimissionVo);
		return result;
	}

	@Override
	public DimissionVo getVoById(Integer id) {
		DimissionVo dimissionVo = null;
		// Returns null for a null id or a missing row. The attachment list is fetched only when
		// attachNum is above zero, and only attachments in the EFFECTIVE state come back.
		if(id != null){
			dimissionVo = (DimissionVo) getById(id);
			if(dimissionVo != null && dimissionVo.getAttachNum() > 0){// 有附件时才加载附件列表
				dimissionVo.setAttachList(attachmentService.getListBy(id, AttachSource.DIMISSION, AttachState.EFFECTIVE));
			}
		}
		return dimissionVo;
	}

}
