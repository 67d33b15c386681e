/*
 * Saves and loads expense reimbursement bills made of a header, detail rows and attachments, using
 * the generic CRUD in BaseServiceImpl over the DAO from getBaseDao. save checks the input, writes
 * the header, then replaces the details and attachments in one transaction. getVoById puts the
 * three parts back together, and the header id links them.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.ReimburseDao;
import cn.teltalin.busi.po.Reimburse;
import cn.teltalin.busi.search.ReimburseDetailSearch;
import cn.teltalin.busi.search.ReimburseSearch;
import cn.teltalin.busi.service.ReimburseDetailService;
import cn.teltalin.busi.service.ReimburseService;
import cn.teltalin.busi.vo.ReimburseDetailVo;
import cn.teltalin.busi.vo.ReimburseVo;
import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.constant.BusiConstant.AttachSource;
import cn.teltalin.sys.constant.BusiConstant.AttachState;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.utils.BillUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ReimburseServiceImpl extends BaseServiceImpl<Reimburse, ReimburseSearch> implements ReimburseService {
 
	@Autowired
	private ReimburseDao reimburseDao;
	@Autowired
	private AttachmentService attachmentService;
	@Autowired
	private ReimburseDetailService detailService;
	
	@Override
	protected BaseDao<Reimburse, ReimburseSearch> getBaseDao() {
		return reimburseDao;
	}

	/**
	 * 校验数据是否合法
	 * @param result
	 * @param reimburseVo
	 * @return
	 */
	private Result valid(Result result, ReimburseVo reimburseVo){
		if(result == null){
			result = new Result();
		}
		if(reimburseVo.getUserId() == null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		if(reimburseVo.getDetailList() == null || reimburseVo.getDetailList().isEmpty()){
			result.setError(4006, "至少添加一条明细！");
			return result;
		}
		result.setOK(200, "信息有效");
		return result;
	}
	
	
	@Override
	@Transactional
	public Result save(ReimburseVo reimburseVo) {
		Result result = new Result();
		result = valid(result, reimburseVo);
		if(!result.isSuccess()){
			return result;
		}
		
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		
		//记录附件数目
		reimburseVo.setAttachNum(reimburseVo.getAttachList().size());

		if(reimburseVo.getId() != null){ //更新申请单信息
			onlyAdd = false;
			reimburseVo.setUpdateTime(curDate);
			flag = update(reimburseVo);
		}else{ //新增申请单信息
			reimburseVo.setCreateTime(curDate);
			//生成单据编号
			reimburseVo.setCode(BillUtils.getSequenceNumber("RE"));
			flag = add(reimburseVo);
		}
		
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		
		//保存申请单明细信息
		result = saveDetailInfo(reimburseVo.getDetailList(), reimburseVo.getId(), onlyAdd);
		if(!result.isSuccess()){
			throw new ServiceException("保存申请单详情信息失败");
		}
		//保存附件信息
		result = attachmentService.saveAttach(reimburseVo.getAttachList(), reimburseVo.getId(), AttachSource.REIMBURSE, onlyAdd);
		if(!result.isSuccess()){
			throw new ServiceException("保存附件信息失败");
		}
		
		result.setOK(200, "操作成功", reimburseVo);
		return result;
	}

	/**
	 * 新增或更新预算明细
	 * @param detailList
	 * @param reimburseId
	 * @param onlyAdd
	 * @return
	 */
	private Result saveDetailInfo(List<ReimburseDetailVo> detailList, Integer reimburseId, Boolean onlyAdd) {
		
		Result result = new Result();
		
		for (ReimburseDetailVo model : detailList) {
			model.setReimburseId(reimburseId);
		}
		Boolean flag = false;
		if(!onlyAdd){//如果是更新，需要删除之前明细信息
			 ReimburseDetailSearch reimburseDetailSearch = new ReimburseDetailSearch();
			 reimburseDetailSearch.setReimburseId(reimburseId);
			 flag = detailService.delete(reimburseDetailSearch);
				if(!flag){
					result.setError(4006, "更新预算明细信息失败！");
					return result;
				}
		}
		flag = detailService.batchAdd(detailList);
		if(flag){
			result.setOK(200, "更新预算明细信息成功！");
		}else{
			result.setError(4006, "更新预算明细信息失败！");
		}
		return result;
	}

	@Override
	public ReimburseVo getVoById(Integer id) {
		ReimburseVo reimburseVo = null;
		if(id != null){
			reimburseVo = (ReimburseVo) getById(id);
			if(reimburseVo != null){
				if(reimburseVo.getAttachNum() > 0){
					reimburseVo.setAttachList(attachmentService.getListBy(id, AttachSource.REIMBURSE, AttachState.EFFECTIVE));
				}
				reimburseVo.setDetailList(detailService.getByReimburseId(id));
			}
		}
		return reimburseVo;
	}

}
