/*
 * Validates and saves payment bills, links them to the chosen purchase bills and stores their
 * attachments, all in one transaction. save adds or updates the payment, then updatePurchase
 * rewrites the payId of the affected purchases, then AttachmentService saves the files. A failure
 * in either later step throws, so the payment write is undone. getVoById works the other way: it
 * loads attachments when attachNum is positive and rebuilds the comma-separated purchaseIds from
 * the purchases whose payId equals the bill's id.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.PaymentDao;
import cn.teltalin.busi.po.Payment;
import cn.teltalin.busi.search.PaymentSearch;
import cn.teltalin.busi.search.PurchaseSearch;
import cn.teltalin.busi.service.PaymentService;
import cn.teltalin.busi.service.PurchaseService;
import cn.teltalin.busi.vo.PaymentVo;
import cn.teltalin.busi.vo.PurchaseVo;
import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.constant.BusiConstant.AttachSource;
import cn.teltalin.sys.constant.BusiConstant.AttachState;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.utils.BillUtils;
import cn.teltalin.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Payment bills are linked to purchase bills through each purchase's payId; attachments are stored
 * under AttachSource.PAYMENT.
 */
@Service
public class PaymentServiceImpl extends BaseServiceImpl<Payment,PaymentSearch> implements PaymentService {
	
	@Autowired
	private PaymentDao paymentDao;
	
	@Autowired
	private AttachmentService attachmentService;
	
	@Autowired
	private PurchaseService purchaseService;

	@Override
	protected BaseDao<Payment, PaymentSearch> getBaseDao() {
		return paymentDao;
	}
	/**
	 * Only the user, the reason and the amount are required; the first missing one decides the
	 * error.
	 */
	private Result valid(Result result,PaymentVo paymentVo){
		if(result==null){
			result = new Result();
		}
		if(paymentVo.getUserId()==null){
			result.setError(4006,"获取当前登录人信息失败！");
			return result;
		}
		if(StringUtil.isEmpty(paymentVo.getRemark())){
			result.setError(4006,"用款事由不能为空！");
			return result;
		}
		if(paymentVo.getPayAmount()==null){
			result.setError(4006,"申请金额不能为空！");
			return result;
		}

		result.setOK(200,"信息有效");
		return result;
	}
	
	@Override
	@Transactional
	public Result save(PaymentVo paymentVo) {
		Result result = new Result();
		result = valid(result, paymentVo);
		if(!result.isSuccess()){
			return result;
		}
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		paymentVo.setAttachNum(paymentVo.getAttachList().size());
		// A non-null id means an edit, which sets onlyAdd to false so that updatePurchase also
		// releases purchases that are no longer chosen; a new bill gets a createTime and a code
		// with the prefix PT.
		if(paymentVo.getId()!=null){//修改操作
			onlyAdd = false;
			paymentVo.setUpdateTime(curDate);
			flag = update(paymentVo);
		}else{//新增操作
			paymentVo.setCreateTime(curDate);
			paymentVo.setCode(BillUtils.getSequenceNumber("PT"));
			flag = add(paymentVo);
		}
		if(!flag){
			result.setError(4006,"保存申请单信息失败！");
			return result;
		}
		//更新采购单信息beg...
		result = updatePurchase(paymentVo.getPurchaseIds(),paymentVo.getId(),onlyAdd);
		// Purchase links are updated before attachments are saved; either failure throws, so the
		// transaction rolls back the payment saved above.
		if(!result.isSuccess()){
			throw new ServiceException("更新采购单信息");
		}
		//更新采购单信息end!
		
		//保存附件信息beg...
		result = attachmentService.saveAttach(paymentVo.getAttachList(),paymentVo.getId(),AttachSource.PAYMENT,onlyAdd);
		if(!result.isSuccess()){
			throw new ServiceException("保存附件信息失败");
		}
		//保存附件信息end!
		result.setOK(200,"操作成功",paymentVo);
		return result;
	}
	
	
	
	/**
	 * 更新采购单信息
	 */
	private Result updatePurchase(String purchaseIds,Integer payId,Boolean onlyAdd){
		// Collects every purchase to change into one list and writes them with a single
		// batchUpdate. Example: purchaseIds "3,5", payId 9, an edit, with purchases 5 and 7
		// already on 9: purchases 3 and 5 get payId 9, purchase 7 gets payId -1, and updateList
		// holds 3, 5 and 7.
		Result result = new Result();
		List<PurchaseVo> updateList = new ArrayList<PurchaseVo>();
		List<PurchaseVo> bindedList = null;
		List<PurchaseVo> chooseList = null;
		Boolean flag = false;
		Date curDate = new Date();
		//1.修改payId以purchaseIds为基准进行update
		if(StringUtil.isNotEmpty(purchaseIds)){
			// The ids stay strings here and go to the search exactly as split.
			String[] purchaseIdArray = purchaseIds.split(",");
			PurchaseSearch purchaseSearch = new PurchaseSearch();
			purchaseSearch.setIds(purchaseIdArray);
			chooseList = purchaseService.getList(purchaseSearch);
			if(chooseList!=null&&chooseList.size()>0){
				for(PurchaseVo purchaseVo:chooseList){
					purchaseVo.setPayId(payId);
					purchaseVo.setUpdateTime(curDate);
				}
			}
			updateList.addAll(chooseList);
		}
		//2.找出已经绑定了payId的申请单，看是否在purchaseIds中了！不在的要进行修改
		if(!onlyAdd){
			// On edits, purchases already bound to this payment but missing from the new selection
			// are found so they can be unbound; new bills skip this step.
			PurchaseSearch purchaseSearch = new PurchaseSearch();
			purchaseSearch.setPayId(payId);
			bindedList = purchaseService.getList(purchaseSearch);
			if(bindedList!=null&&bindedList.size()>0){
				for(PurchaseVo purchaseVo:bindedList){
					Boolean isChoose = false;
					if(chooseList!=null&&chooseList.size()>0){
						for(PurchaseVo chosenVo:chooseList){
							// Comparing intValue avoids a reference comparison of the boxed
							// Integer ids; chosen purchases are already in updateList, so a match
							// is not added a second time.
							if(chosenVo.getId().intValue()==purchaseVo.getId().intValue()){
								isChoose = true;
								break;
							}
						}
					}
					if(!isChoose){//没有选择的需要解除与付款单的绑定
						purchaseVo.setUpdateTime(curDate);
						// A released purchase gets payId -1 rather than null.
						purchaseVo.setPayId(-1);
						updateList.add(purchaseVo);
					}
				}
			}
		}
		// An empty update list, as for a new bill with no purchases chosen, counts as success
		// without calling batchUpdate.
		if(updateList!=null&&updateList.size()>0){
			flag = purchaseService.batchUpdate(updateList);
			if(!flag){
				result.setError(4006,"更新采购申请单信息失败！");
				return result;
			}
		}
		result.setOK(200,"更新采购申请单信息成功！");
		return result;
	}

	@Override
	public PaymentVo getVoById(Integer id) {
		PaymentVo paymentVo = null;
		if(id!=null){
			paymentVo = (PaymentVo)getById(id);
			if(paymentVo!=null){
				//加载附件信息beg...
				if(paymentVo.getAttachNum()>0){
					paymentVo.setAttachList(attachmentService.getListBy(id, AttachSource.PAYMENT, AttachState.EFFECTIVE));
				}
				//加载附件信息end!
				if(StringUtil.isNotEmpty(paymentVo.getPurchaseCodes())){
					//加载关联采购单到paymentVo的purchaseIds
					PurchaseSearch purchaseSearch = new PurchaseSearch();
					// Linked purchases are loaded only when purchaseCodes is non-empty, and they
					// are found by payId rather than by parsing the codes.
					purchaseSearch.setPayId(id);
					List<PurchaseVo> purchaseList = purchaseService.getList(purchaseSearch);
					StringBuffer sb = new StringBuffer("");
					// Joins the ids with commas and no trailing separator; for ids 3 and 5 this
					// gives "3,5".
					for(int i = 0 ; i < purchaseList.size() ; i++){
						if (i == purchaseList.size() -1){
							sb.append(purchaseList.get(i).getId());
						}else{
							sb.append(purchaseList.get(i).getId()).append(",");
						}
					}
					paymentVo.setPurchaseIds(sb.toString());
				}
			}
		}
		return paymentVo;
	}
	
	
}
