/*
 * Saves and loads recruit applications with their attachments. save validates the required text
 * fields, parses the post time, inserts or updates the header row, then hands the attachment list
 * to AttachmentService. It passes onlyAdd so edits reconcile the attachments instead of appending
 * them. getVoById loads the header and, when attachNum says there are attachments, the effective
 * ones for it.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.RecruitDao;
import cn.teltalin.busi.po.Recruit;
import cn.teltalin.busi.search.RecruitSearch;
import cn.teltalin.busi.service.RecruitService;
import cn.teltalin.busi.vo.RecruitVo;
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
 * 岗位增配申请表服务实现类
 * 
 */
@Service
public class RecruitServiceImpl extends BaseServiceImpl<Recruit, RecruitSearch> implements RecruitService {

	@Autowired
	private RecruitDao recruitDao;
	
	@Autowired
	private AttachmentService attachmentService;
	
	@Override
	protected BaseDao<Recruit, RecruitSearch> getBaseDao() {
		return recruitDao;
	}
	
	//表单校验
	private Result valid(Result result,RecruitVo recruitVo){
		if(result==null){
			result = new Result();
		}
		if(recruitVo.getUserId()==null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		if(StringUtil.isEmpty(recruitVo.getPostName())){
			result.setError(4006, "增配岗位不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(recruitVo.getPostTimeStr())){
			result.setError(4006, "到岗时限不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(recruitVo.getRemark())){
			result.setError(4006, "增配事由不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(recruitVo.getPostComent())){
			result.setError(4006, "岗位工作内容描述不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(recruitVo.getPostRequest())){
			result.setError(4006, "岗位人员任职要求不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(recruitVo.getEquipment())){
			result.setError(4006, "岗位办公设备需求不能为空！");
			return result;
		}
		if(StringUtil.isEmpty(recruitVo.getTreatment())){
			result.setError(4006, "岗位人员待遇不能为空！");
			return result;
		}
		result.setOK(200, "信息有效");
		return result;
	}
	
	@Transactional
	@Override
	public Result save(RecruitVo recruitVo) {
		//数据校验
		Result result = new Result();
		result = valid(result, recruitVo);
		if(!result.isSuccess()){
			return result;
		}
		//保存数据
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		//表单信息入库
		recruitVo.setAttachNum(recruitVo.getAttachList().size());
		recruitVo.setPostTime(DateUtil.format(recruitVo.getPostTimeStr()));
		// An existing id means an edit with onlyAdd false and updateTime set. Otherwise createTime
		// is set and BillUtils issues a code with prefix "RT".
		if(recruitVo.getId()!=null){//修改
			onlyAdd = false;
			recruitVo.setUpdateTime(curDate);
			flag = update(recruitVo);
		}else{//新增
			recruitVo.setCreateTime(curDate);
			recruitVo.setCode(BillUtils.getSequenceNumber("RT"));
			flag = add(recruitVo);
		}
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		//保存附件信息
		result = attachmentService.saveAttach(recruitVo.getAttachList(), recruitVo.getId(), AttachSource.RECRUIT, onlyAdd);
		// A failed attachment save throws ServiceException, unlike the earlier failures, which
		// return an error Result.
		if(!result.isSuccess()){
			throw new ServiceException("保存附件信息失败");
		}
		//将新增或是更新的申请信息返回
		result.setOK(200, "操作成功", recruitVo);
		return result;
	}

	@Override
	public RecruitVo getVoById(Integer id) {
		RecruitVo recruitVo = null;
		// A null id or a missing row yields null. Attachments are fetched only when attachNum is
		// greater than 0; otherwise attachList keeps whatever getById produced.
		if(id!=null){
			recruitVo = (RecruitVo) getById(id);
			if(recruitVo!=null){
				//校验是否包含附件，有填充附件信息，无则直接返回空对象
				if(recruitVo.getAttachNum()>0){
					//按业务类型和业务ID查询附件信息
					recruitVo.setAttachList(attachmentService.getListBy(id, AttachSource.RECRUIT, AttachState.EFFECTIVE));
				}
			}
		}
		return recruitVo;
	}

}
