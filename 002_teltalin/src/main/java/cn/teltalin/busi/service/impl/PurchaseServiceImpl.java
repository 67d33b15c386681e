/*
 * Saves and loads purchase applications together with their detail lines and attachments. save
 * validates the form, inserts or updates the header row, then hands the detail lines to
 * PurchaseDetailService and the attachments to AttachmentService. It passes onlyAdd so those
 * services either append or reconcile. getVoById reverses the path, filling the header with its
 * effective attachments and its detail lines.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.PurchaseDao;
import cn.teltalin.busi.po.Purchase;
import cn.teltalin.busi.search.PurchaseSearch;
import cn.teltalin.busi.service.PurchaseDetailService;
import cn.teltalin.busi.service.PurchaseService;
import cn.teltalin.busi.vo.PurchaseVo;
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
 * 物品采购申请表服务实现类
 * 
 */
@Service
public class PurchaseServiceImpl extends BaseServiceImpl<Purchase, PurchaseSearch> implements PurchaseService {

	@Autowired
	private PurchaseDao purchaseDao;
	
	@Autowired
	private AttachmentService attachmentService;
	
	@Autowired
	private PurchaseDetailService purchaseDetailService;
	
	@Override
	protected BaseDao<Purchase, PurchaseSearch> getBaseDao() {
		return purchaseDao;
	}

	//表单校验
	private Result valid(Result result,PurchaseVo purchaseVo){
		if(result==null){
			result = new Result();
		}
		if(purchaseVo.getUserId()==null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		//校验明细列表
		if(purchaseVo.getPurchaseDetailList()==null || purchaseVo.getPurchaseDetailList().isEmpty()){
			result.setError(4006, "至少添加一条明细信息！");
			return result;
		}
		result.setOK(200, "信息有效");
		return result;
	}

	@Transactional
	@Override
	public Result save(PurchaseVo purchaseVo) {
		//数据校验
		Result result = new Result();
		result = valid(result, purchaseVo);
		if(!result.isSuccess()){
			return result;
		}
		//保存数据
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		//表单信息入库
		purchaseVo.setAttachNum(purchaseVo.getAttachList().size());
		// An existing id marks an edit, so onlyAdd becomes false and details and attachments are
		// reconciled rather than appended. A new record gets createTime and a code from BillUtils
		// with prefix "PE".
		if(purchaseVo.getId()!=null){//修改
			onlyAdd = false;
			purchaseVo.setUpdateTime(curDate);
			flag = update(purchaseVo);
		}else{//新增
			purchaseVo.setCreateTime(curDate);
			purchaseVo.setCode(BillUtils.getSequenceNumber("PE"));
			flag = add(purchaseVo);
		}
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		//保存明细信息
		result = purchaseDetailService.savePurchaseDetail(purchaseVo.getPurchaseDetailList(), purchaseVo.getId(), onlyAdd);
		// After the header is written, failures throw ServiceException instead of returning the
		// Result.
		if(!result.isSuccess()){
			throw new ServiceException("保存采购单明细信息失败");
		}
		//保存附件信息
		result = attachmentService.saveAttach(purchaseVo.getAttachList(), purchaseVo.getId(), AttachSource.PURCHASE, onlyAdd);
		if(!result.isSuccess()){
			throw new ServiceException("保存附件信息失败");
		}
		//将新增或是更新的采购单信息返回
		result.setOK(200, "操作成功", purchaseVo);
		return result;
	}

	@Override
	public PurchaseVo getVoById(Integer id) {
		PurchaseVo purchaseVo = null;
		// A null id or a missing row yields null. Attachments are queried only when attachNum is
		// greater than 0, while detail lines are always loaded.
		if(id!=null){
			purchaseVo = (PurchaseVo) getById(id);
			if(purchaseVo!=null){
				//校验是否包含附件，有填充附件信息，无则直接返回空对象
				if(purchaseVo.getAttachNum()>0){
					//按业务类型和业务ID查询附件信息
					purchaseVo.setAttachList(attachmentService.getListBy(id, AttachSource.PURCHASE, AttachState.EFFECTIVE));
				}
				//按采购单ID查询明细信息
				purchaseVo.setPurchaseDetailList(purchaseDetailService.getByPurchaseId(id));
			}
		}
		return purchaseVo;
	}
}
