/*
 * Saves and loads vehicle-use (用车) requests with their attachments, following the same steps as
 * the travel service. save validates the UseCarVo, parses the use and return time strings, updates
 * or inserts the row (inserts get a UC code) and then stores attachments under source USE_CAR
 * (18). getVoById loads the row and, if it recorded any attachments, the effective ones.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.UseCarDao;
import cn.teltalin.busi.po.UseCar;
import cn.teltalin.busi.search.UseCarSearch;
import cn.teltalin.busi.service.UseCarService;
import cn.teltalin.busi.vo.UseCarVo;
import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.constant.BusiConstant.AttachSource;
import cn.teltalin.sys.constant.BusiConstant.AttachState;
import cn.teltalin.sys.constant.BusiConstant.CodePrefix;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.utils.BillUtils;
import cn.teltalin.utils.DateUtil;
import cn.teltalin.utils.StringUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UseCarServiceImpl extends BaseServiceImpl<UseCar,UseCarSearch> implements UseCarService {

	@Autowired
	private UseCarDao useCarDao;

	@Autowired
	private AttachmentService attachmentService;

	/**
	 * The inherited add, update and getById calls below go through this base class, which is given
	 * useCarDao here.
	 */
	@Override
	protected BaseDao<UseCar,UseCarSearch> getBaseDao() {return useCarDao;}

	/**
	 * 校验提交信息
	 * @param result  	result
	 * @param useCarVo  useCarVo
	 * @return Result
	 */
	private Result valid(Result result ,UseCarVo useCarVo){
		// A caller may pass null; a fresh Result is then created and returned.
		if(result == null){
			result = new Result();
		}
		// The first failing check wins, so fields are reported in this order: user, reason, car
		// info, use time, return time.
		if(useCarVo.getUserId() == null ){
			result.setError(4006,"获取当前登录人信息失败！");
			return result;
		}
		if(StringUtil.isEmpty(useCarVo.getRemark())){
			result.setError(4006,"用车事由不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(useCarVo.getCarInfo())){
			result.setError(4006,"申请车辆信息不能为空！");
			return result;
		}
		// Both times are checked only for being non-empty; parsing happens later in save.
		if(StringUtil.isEmpty(useCarVo.getUseTimeStr())){
			result.setError(4006,"用车时间不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(useCarVo.getReturnTimeStr())){
			result.setError(4006,"预计返回时间不能为空！");
			return result;
		}
		// isSuccess on this result is what lets save continue.
		result.setOK(200,"信息有效");
		return result;
	}

	/**
	 * 保存信息
	 * @param useCarVo  useCarVo
	 * @return Result
	 */
	@Override
	@Transactional
	public Result save(UseCarVo useCarVo) {
		Result result = new Result();
		result  = valid(result ,useCarVo);
		if(!result.isSuccess()){
			return result;
		}
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		// Recording the count lets getVoById skip the attachment lookup for requests saved with an
		// empty list.
		useCarVo.setAttachNum(useCarVo.getAttachList().size());
		useCarVo.setUseTime(DateUtil.format(useCarVo.getUseTimeStr()));
		useCarVo.setReturnTime(DateUtil.format(useCarVo.getReturnTimeStr()));
		// An existing id means update: onlyAdd turns false and only the update time is set,
		// leaving the create time and code unchanged.
		if(useCarVo.getId() != null){//修改
			onlyAdd = false;
			useCarVo.setUpdateTime(curDate);
			flag = update(useCarVo);
		}else{//新增
			useCarVo.setCreateTime(curDate);
			// A new request gets a code generated from the UC prefix.
			useCarVo.setCode(BillUtils.getSequenceNumber(CodePrefix.USE_CAR));
			flag = add(useCarVo);
		}
		if(flag){
			//保存附件信息
			result = attachmentService.saveAttach(useCarVo.getAttachList(),useCarVo.getId(),AttachSource.USE_CAR,onlyAdd);
			// The unchecked ServiceException makes @Transactional roll back the row saved above,
			// so no request is kept without its attachments.
			if(!result.isSuccess()){
				throw new ServiceException("保存附件信息失败");
			}
			// The same Result object returned by saveAttach is reused and now carries the saved
			// vo.
			result.setOK(200,"操作成功",useCarVo);
		}else{
			result.setError(4006,"保存申请单信息失败！");
			return result;
		}
		return result;
	}

	@Override
	public UseCarVo getVoById(Integer id) {
		UseCarVo useCarVo = null;
		if(id != null) {
			useCarVo = (UseCarVo) getById(id);
			// With attachNum 0 no query is made; otherwise only attachments in state EFFECTIVE (1)
			// are attached.
			if(useCarVo != null) {
				//获取附件信息
				if(useCarVo.getAttachNum() > 0) useCarVo.setAttachList(attachmentService.getListBy(id,AttachSource.USE_CAR,AttachState.EFFECTIVE));
			}
		}
		// Returns null for a null id or when getById finds nothing.
		return useCarVo;
	}
}
