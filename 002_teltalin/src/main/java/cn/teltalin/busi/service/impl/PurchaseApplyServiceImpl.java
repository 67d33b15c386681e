/*
 * Validates and saves purchase apply bills together with their detail lines and attachments in one
 * transaction, and loads a bill back with both. save requires at least one detail line and adds or
 * updates the header. It then passes the detail list and the attachment list to their services
 * with the bill id and an onlyAdd flag that is true only for new bills. Each later failure throws,
 * so the header write is rolled back.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.PurchaseApplyDao;
import cn.teltalin.busi.po.PurchaseApply;
import cn.teltalin.busi.search.PurchaseApplySearch;
import cn.teltalin.busi.service.PurchaseApplyService;
import cn.teltalin.busi.service.PurchaseDetailService;
import cn.teltalin.busi.vo.PurchaseApplyVo;
import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.constant.BusiConstant.AttachSource;
import cn.teltalin.sys.constant.BusiConstant.AttachState;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.utils.BillUtils;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Purchase apply bills own a list of detail lines; attachments are stored under AttachSource.PURCHASE_APPLY.
 */
@Service
public class PurchaseApplyServiceImpl extends BaseServiceImpl<PurchaseApply,PurchaseApplySearch> implements PurchaseApplyService {
	
	@Autowired
	private PurchaseApplyDao purchaseApplyDao;
	
	@Autowired
	private AttachmentService attachmentService;
	
	@Autowired
	private PurchaseDetailService purchaseDetailService;

	@Override
	protected BaseDao<PurchaseApply, PurchaseApplySearch> getBaseDao() {
		return purchaseApplyDao;
	}
	
	/**
	 * Only the user and a non-empty detail list are required; a null list and an empty list give
	 * the same error.
	 */
	private Result valid(Result result,PurchaseApplyVo purchaseApplyVo){
		if(result==null){
			result = new Result();
		}
		if(purchaseApplyVo.getUserId()==null){
			result.setError(4006,"获取当前登录人信息失败！");
			return result;
		}
		if(purchaseApplyVo.getPurchaseDetailList()==null||purchaseApplyVo.getPurchaseDetailList().isEmpty()){
			result.setError(4006,"至少添加一条明细信息！");
			return result;
		}
		result.setOK(200,"信息有效");
		return result;
	}
	
	@Override
	@Transactional
	public Result save(PurchaseApplyVo purchaseApplyVo) {
		Result result = new Result();
		result = valid(result, purchaseApplyVo);
		if(!result.isSuccess()){
			return result;
		}
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		// attachNum comes from the submitted list, so getVoById knows whether to query attachments
		// at all.
		purchaseApplyVo.setAttachNum(purchaseApplyVo.getAttachList().size());
		// A present id means an edit with updateTime set; otherwise createTime and a new code with
		// the prefix PA are set, and onlyAdd stays true.
		if(purchaseApplyVo.getId()!=null){//修改操作
			onlyAdd = false;
			purchaseApplyVo.setUpdateTime(curDate);
			flag = update(purchaseApplyVo);
		}else{//新增操作
			purchaseApplyVo.setCreateTime(curDate);
			purchaseApplyVo.setCode(BillUtils.getSequenceNumber("PA"));
			flag = add(purchaseApplyVo);
		}
		if(!flag){
			result.setError(4006,"保存申请单信息失败！");
			return result;
		}
		//保存申购明细信息beg...
		result = purchaseDetailService.saveApplyDetail(purchaseApplyVo.getPurchaseDetailList(), purchaseApplyVo.getId(), onlyAdd);
		// Details are saved before attachments, and both use the id read from the vo after add or
		// update.
		if(!result.isSuccess()){
			throw new ServiceException("保存申购明细信息失败");
		}
		//保存申购明细信息end!
		
		//保存附件信息beg...
		result = attachmentService.saveAttach(purchaseApplyVo.getAttachList(),purchaseApplyVo.getId(),AttachSource.PURCHASE_APPLY,onlyAdd);
		// Throwing rather than returning lets the transaction roll back the header and the details
		// already written.
		if(!result.isSuccess()){
			throw new ServiceException("保存附件信息失败");
		}
		//保存附件信息end!
		result.setOK(200,"操作成功",purchaseApplyVo);
		return result;
	}

	@Override
	public PurchaseApplyVo getVoById(Integer id) {
		PurchaseApplyVo purchaseApplyVo = null;
		if(id!=null){
			// A null id or a missing bill returns null without calling the detail or attachment
			// services.
			purchaseApplyVo = (PurchaseApplyVo)getById(id);
			// Details are always loaded, but attachments only when the stored count is positive.
			// AttachSource.PURCHASE_APPLY must match the value used in save.
			if(purchaseApplyVo!=null){
				//加载附件信息beg...
				if(purchaseApplyVo.getAttachNum()>0){
					purchaseApplyVo.setAttachList(attachmentService.getListBy(id, AttachSource.PURCHASE_APPLY, AttachState.EFFECTIVE));
				}
				//加载附件信息end!
				//加载申购明细信息beg...
				purchaseApplyVo.setPurchaseDetailList( purchaseDetailService.getByApplyId(id));
				//加载申购明细信息end!
			}
		}
		return purchaseApplyVo;
	}
	
	
}
