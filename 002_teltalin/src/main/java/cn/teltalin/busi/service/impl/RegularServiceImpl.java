/*
 * Saves and loads regular-status applications with their attachments. save checks the user id, the
 * planned date and the remark, parses the date as yyyy-MM-dd, inserts or updates the header row,
 * then passes the attachments to AttachmentService with onlyAdd. getVoById loads the header and,
 * when attachNum is positive, its effective attachments.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.RegularDao;
import cn.teltalin.busi.po.Regular;
import cn.teltalin.busi.search.RegularSearch;
import cn.teltalin.busi.service.RegularService;
import cn.teltalin.busi.vo.RegularVo;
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
 * 员工转正申请表服务实现类
 * 
 */
@Service
public class RegularServiceImpl extends BaseServiceImpl<Regular, RegularSearch> implements RegularService {

	@Autowired
	private RegularDao regularDao;
	
	@Autowired
	private AttachmentService attachmentService;
	
	@Override
	protected BaseDao<Regular, RegularSearch> getBaseDao() {
		return regularDao;
	}
	
	//表单校验
	private Result valid(Result result,RegularVo regularVo){
		if(result==null){
			result = new Result();
		}
		if(regularVo.getUserId()==null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		if(StringUtil.isEmpty(regularVo.getRegularTimeStr())){
			result.setError(4006, "拟转正时间不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(regularVo.getRemark())){
			result.setError(4006, "试用期工作小结不能为空！");
			return result;
		}
		
		result.setOK(200, "信息有效");
		return result;
	}
	
	@Transactional
	@Override
	public Result save(RegularVo regularVo) {
		//数据校验
		Result result = new Result();
		result = valid(result, regularVo);
		if(!result.isSuccess()){
			return result;
		}
		//保存数据
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		//表单信息入库
		regularVo.setAttachNum(regularVo.getAttachList().size());
		regularVo.setRegularTime(DateUtil.format(regularVo.getRegularTimeStr(), "yyyy-MM-dd"));
		// An existing id triggers an update and sets onlyAdd to false. A new row gets createTime
		// and a BillUtils code with prefix "RR".
		if(regularVo.getId()!=null){//修改
			onlyAdd = false;
			regularVo.setUpdateTime(curDate);
			flag = update(regularVo);
		}else{//新增
			regularVo.setCreateTime(curDate);
			regularVo.setCode(BillUtils.getSequenceNumber("RR"));
			flag = add(regularVo);
		}
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		//保存附件信息
		result = attachmentService.saveAttach(regularVo.getAttachList(), regularVo.getId(), AttachSource.REGULAR, onlyAdd);
		// Once the header row is saved, an attachment failure throws ServiceException instead of
		// returning an error Result.
		if(!result.isSuccess()){
			throw new ServiceException("保存附件信息失败");
		}
		//将新增或是更新的申请信息返回
		result.setOK(200, "操作成功", regularVo);
		return result;
	}

	@Override
	public RegularVo getVoById(Integer id) {
		RegularVo regularVo = null;
		// Returns null for a null id or a missing row. Attachments are loaded only when attachNum
		// is greater than 0.
		if(id!=null){
			regularVo = (RegularVo) getById(id);
			if(regularVo!=null){
				//校验是否包含附件，有填充附件信息，无则直接返回空对象
				if(regularVo.getAttachNum()>0){
					//按业务类型和业务ID查询附件信息
					regularVo.setAttachList(attachmentService.getListBy(id, AttachSource.REGULAR, AttachState.EFFECTIVE));
				}
			}
		}
		return regularVo;
	}

}
