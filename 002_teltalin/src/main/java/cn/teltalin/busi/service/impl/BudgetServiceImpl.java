/*
 * Validates and saves a budget application, then replaces its detail rows and saves its
 * attachments; getVoById reads the same aggregate back. save runs valid first, then writes the
 * header by update when an id is present or by add otherwise. Details and attachments are saved
 * afterwards with budgetVo.getId(), so on the add path they depend on add having filled in the new
 * id. Failures before the header write return an error Result. Failures after it throw the
 * unchecked ServiceException so the @Transactional method rolls back.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.BudgetDao;
import cn.teltalin.busi.po.Budget;
import cn.teltalin.busi.search.BudgetDetailSearch;
import cn.teltalin.busi.search.BudgetSearch;
import cn.teltalin.busi.service.BudgetDetailService;
import cn.teltalin.busi.service.BudgetService;
import cn.teltalin.busi.vo.BudgetDetailVo;
import cn.teltalin.busi.vo.BudgetVo;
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
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Saves budget applications with their detail rows and attachments in one transaction. Attachments
 * are keyed by the budget id and AttachSource.BUDGET, which getVoById must match.
 */
@Service
public class BudgetServiceImpl extends BaseServiceImpl<Budget, BudgetSearch> implements BudgetService{

	@Autowired
	private BudgetDao budgetDao;

	@Autowired
	private BudgetDetailService budgetDetailService;
	
	@Autowired
	private AttachmentService attachmentService;
	
	@Override
	protected BaseDao<Budget, BudgetSearch> getBaseDao() {
		return budgetDao;
	}

	/**
	 * 非空校验
	 * @param result
	 * @param budgetVo
	 * @return
	 */
	private Result valid(Result result,BudgetVo budgetVo){
		// A null Result argument is replaced with a fresh one so the checks below can still record
		// an outcome.
		if(result == null){
			result = new Result();
		}
		
		// Checks stop at the first failure and always report code 4006 with its message. A missing
		// user id is reported before the detail list is examined.
		if(budgetVo.getUserId() == null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		
		// Null and empty detail lists are both rejected, so save never writes a budget without at
		// least one detail row.
		if(budgetVo.getDetailList() == null || budgetVo.getDetailList().isEmpty()){
			result.setError(4006, "至少添加一条预算明细！");
			return result;
		}
		
		result.setOK(200, "信息有效");
		return result;
	}
	
	@Override
	@Transactional
	public Result save(BudgetVo budgetVo) {
		Result result = new Result();
		
		/** 非空校验 */
		result = valid(result, budgetVo);
		// Validation failures return before anything is written, so there is nothing for the
		// transaction to undo.
		if(!result.isSuccess()){
			return result;
		}
		
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		// The attachment list must be non-null here because valid does not check it. attachNum
		// stores its size, which getVoById later tests before loading attachments.
		budgetVo.setAttachNum(budgetVo.getAttachList().size());
		
		/** 保存申请单基础信息 */
		if(budgetVo.getId() != null){
			//编辑
			onlyAdd = false;
			// Having an id marks an edit. onlyAdd false makes saveDetailInfo delete the existing
			// rows first and is also passed on to saveAttach.
			budgetVo.setUpdateTime(curDate);
			flag = update(budgetVo);
		}else{
			//新增
			budgetVo.setCreateTime(curDate);
			// Only new budgets receive a bill code here, generated by BillUtils.getSequenceNumber
			// with the prefix "BD".
			budgetVo.setCode(BillUtils.getSequenceNumber("BD"));
			flag = add(budgetVo);
		}
		
		// A failed header write returns an error Result without throwing, because no detail or
		// attachment has been written yet.
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		
		/** 保存申请单明细信息 */
		result = saveDetailInfo(budgetVo.getDetailList(), budgetVo.getId(), onlyAdd);
		if(!result.isSuccess()){
			// From here on the header row is written. Throwing instead of returning lets
			// @Transactional roll back the header together with any detail rows.
			throw new ServiceException("保存申请单详情信息失败");
		}
		
		/** 保存附件信息 */
		result = attachmentService.saveAttach(budgetVo.getAttachList(), budgetVo.getId(), AttachSource.BUDGET, onlyAdd);
		if(!result.isSuccess()){
			// An attachment failure also throws, which undoes the header and detail writes made
			// above.
			throw new ServiceException("保存附件信息失败");
		}
		
		// The returned data is the same budgetVo, now carrying the timestamps and, on add, the
		// code set above.
		result.setOK(200, "操作成功", budgetVo);
		return result;
	}
	
	/**
	 * 保存预算明细信息
	 * @param budgetDetailList
	 * @param budgetId
	 * @return
	 */
	private Result saveDetailInfo(List<BudgetDetailVo> budgetDetailList,Integer budgetId,Boolean onlyAdd){
		Result result = new Result();
		
		//处理日期
		for (BudgetDetailVo budgetDetailVo : budgetDetailList) {
			// A non-empty payTimeStr is parsed with the yyyy-MM-dd pattern; an empty one leaves
			// payTime as received.
			if(StringUtil.isNotEmpty(budgetDetailVo.getPayTimeStr())){
				budgetDetailVo.setPayTime(DateUtil.format(budgetDetailVo.getPayTimeStr(), "yyyy-MM-dd"));
			}
			// Every row is stamped with the owning budget id before insertion, replacing any
			// budgetId sent with the row.
			budgetDetailVo.setBudgetId(budgetId);
		}
		
		Boolean flag = false;
		/** 删除原有明细 */
		if(!onlyAdd){
			BudgetDetailSearch budgetDetailSearch = new BudgetDetailSearch();
			budgetDetailSearch.setBudgetId(budgetId);
			// On an edit, all existing rows for this budget are deleted through a budgetId search.
			// If delete reports false, the method returns before inserting, and save turns that
			// into a ServiceException.
			flag = budgetDetailService.delete(budgetDetailSearch);
			if(!flag){
				result.setError(4006, "更新预算明细信息失败！");
				return result;
			}
		}
		
		// The whole incoming list is then inserted, so after an edit the stored rows match the
		// submitted list.
		flag = budgetDetailService.batchAdd(budgetDetailList);
		
		if(flag){
			result.setOK(200, "更新预算明细信息成功！");
		}else{
			result.setError(4006, "更新预算明细信息失败！");
		}
		
		return result;
	}

	@Override
	public BudgetVo getVoById(Integer id) {
		BudgetVo budgetVo = null;
		if(id != null){
			// A null id or a missing record leaves the result null; a found record is cast to
			// BudgetVo.
			budgetVo = (BudgetVo)getById(id);
			if(budgetVo != null){
				// Details are loaded for every budget that is found, regardless of attachNum.
				budgetVo.setDetailList(budgetDetailService.getListByBudgetId(id));
				// When attachNum, which save sets from the list size, is zero, the attachment
				// lookup is skipped and attachList stays as getById returned it.
				if(budgetVo.getAttachNum() > 0){
					// Uses the same owner id and AttachSource.BUDGET that save passes to saveAttach.
					budgetVo.setAttachList(attachmentService.getListBy(id, AttachSource.BUDGET, AttachState.EFFECTIVE));
				}
			}
		}
		return budgetVo;
	}
	
}
