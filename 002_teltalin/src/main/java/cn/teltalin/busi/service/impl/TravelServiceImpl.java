/*
 * Saves and loads travel (出差外勤) requests together with their attachments. save runs the submitted
 * TravelVo through valid and parses its two date strings. It then updates the row when an id is
 * present, or inserts it with a new code built from the TL prefix. Finally it hands the attachment
 * list to AttachmentService under source TRAVEL (16). getVoById reverses this: it reads the row
 * and, when attachNum is positive, its effective attachments.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.TravelDao;
import cn.teltalin.busi.po.Travel;
import cn.teltalin.busi.search.TravelSearch;
import cn.teltalin.busi.service.TravelService;
import cn.teltalin.busi.vo.TravelVo;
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
public class TravelServiceImpl extends BaseServiceImpl<Travel,TravelSearch> implements TravelService {

	@Autowired
	private TravelDao travelDao;

	@Autowired
	private AttachmentService attachmentService;

	/**
	 * Gives the base class travelDao; add, update and getById used below are inherited from it.
	 */
	@Override
	protected BaseDao<Travel,TravelSearch> getBaseDao() {return travelDao;}

	/**
	 * 校验提交信息
	 * @param result  	result
	 * @param travelVo  travelVo
	 * @return Result
	 */
	private Result valid(Result result ,TravelVo travelVo){
		// A null result is replaced by a new one, so callers may pass none; either way the same
		// object is filled in and returned.
		if(result == null){
			result = new Result();
		}
		// Checks run in a fixed order and stop at the first failure, so the caller sees only one
		// 4006 message; a missing user id is reported even when every other field is empty too.
		if(travelVo.getUserId() == null ){
			result.setError(4006,"获取当前登录人信息失败！");
			return result;
		}
		// Only presence is checked; whether the strings parse as dates is left to DateUtil.format
		// in save.
		if(StringUtil.isEmpty(travelVo.getTravelTimeStartStr()) || StringUtil.isEmpty(travelVo.getTravelTimeEndStr())){
			result.setError(4006,"预计出差时间不能为空！");
			return result;
		}
		// All six location values (id and name for province, city and area) must be set; any
		// single gap gives the same message.
		if(travelVo.getProvinceId()==null || StringUtil.isEmpty(travelVo.getProvince()) || travelVo.getCityId()==null || StringUtil.isEmpty(travelVo.getCity()) || travelVo.getAreaId()==null || StringUtil.isEmpty(travelVo.getArea())){
			result.setError(4006,"出差省市/地区不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(travelVo.getAddress())){
			result.setError(4006,"详细地址不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(travelVo.getCustomers())){
			result.setError(4006,"拜访客户名单不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(travelVo.getRemark())){
			result.setError(4006,"出差事由不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(travelVo.getTripMode())){
			result.setError(4006,"出行方式不能为空不能为空！");
			return result;
		}
		// Code 200 marks success, which save tests with isSuccess before writing anything.
		result.setOK(200,"信息有效");
		return result;
	}

	/**
	 * 保存信息
	 * @param travelVo  travelVo
	 * @return Result
	 */
	@Override
	@Transactional
	public Result save(TravelVo travelVo) {
		Result result = new Result();
		result  = valid(result ,travelVo);
		if(!result.isSuccess()){
			return result;
		}
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		// attachNum stores the list size so getVoById can skip the attachment query when it is 0.
		travelVo.setAttachNum(travelVo.getAttachList().size());
		travelVo.setTravelTimeStart(DateUtil.format(travelVo.getTravelTimeStartStr()));
		travelVo.setTravelTimeEnd(DateUtil.format(travelVo.getTravelTimeEndStr()));
		// A non-null id selects update, and onlyAdd becomes false; that flag is passed on to
		// saveAttach.
		if(travelVo.getId() != null){//修改
			onlyAdd = false;
			travelVo.setUpdateTime(curDate);
			flag = update(travelVo);
		}else{//新增
			travelVo.setCreateTime(curDate);
			// Only new records get a code; an update keeps whatever code the record already has.
			travelVo.setCode(BillUtils.getSequenceNumber(CodePrefix.TRAVEL));
			flag = add(travelVo);
		}
		if(flag){
			//保存附件信息
			result = attachmentService.saveAttach(travelVo.getAttachList(),travelVo.getId(),AttachSource.TRAVEL,onlyAdd);
			// ServiceException is thrown from a method without a throws clause, so it is unchecked
			// and @Transactional rolls back the travel row written above instead of leaving it
			// without its attachments.
			if(!result.isSuccess()){
				throw new ServiceException("保存附件信息失败");
			}
			// The success result carries the saved vo, whose id is the one the attachments were
			// linked to.
			result.setOK(200,"操作成功",travelVo);
		}else{
			result.setError(4006,"保存申请单信息失败！");
			return result;
		}
		return result;
	}

	@Override
	public TravelVo getVoById(Integer id) {
		TravelVo travelVo = null;
		if(id != null) {
			travelVo = (TravelVo) getById(id);
			// Attachments are loaded only when attachNum > 0 and only in state EFFECTIVE (1); with
			// attachNum 0 the vo is returned as read.
			if(travelVo != null) {
				//获取附件信息
				if(travelVo.getAttachNum() > 0) travelVo.setAttachList(attachmentService.getListBy(id,AttachSource.TRAVEL,AttachState.EFFECTIVE));
			}
		}
		// Null when id is null or no row matches.
		return travelVo;
	}
}
