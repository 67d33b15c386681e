/*
 * Saves and loads travel reimbursement bills. A bill is a header, detail rows with departure and
 * arrival times, attachments, and links to travel requests, which point back to it through their
 * reimburseId. save validates the bill, writes the header, rebinds the chosen travel requests,
 * replaces the details, and stores the attachments, all in one transaction. getVoById rebuilds
 * these parts and turns the travel links back into a comma-separated id string.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.TravelReimburseDao;
import cn.teltalin.busi.po.TravelReimburse;
import cn.teltalin.busi.search.TravelReimburseDetailSearch;
import cn.teltalin.busi.search.TravelReimburseSearch;
import cn.teltalin.busi.search.TravelSearch;
import cn.teltalin.busi.service.TravelReimburseDetailService;
import cn.teltalin.busi.service.TravelReimburseService;
import cn.teltalin.busi.service.TravelService;
import cn.teltalin.busi.vo.TravelReimburseDetailVo;
import cn.teltalin.busi.vo.TravelReimburseVo;
import cn.teltalin.busi.vo.TravelVo;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TravelReimburseServiceImpl extends BaseServiceImpl<TravelReimburse, TravelReimburseSearch> implements TravelReimburseService {
 
	@Autowired
	private TravelReimburseDao travelReimburseDao;
	@Autowired
	private AttachmentService attachmentService;
	@Autowired
	private TravelReimburseDetailService detailService;
	@Autowired
	private TravelService travelService;
	
	@Override
	protected BaseDao<TravelReimburse, TravelReimburseSearch> getBaseDao() {
		return travelReimburseDao;
	}

	/**
	 * 校验数据是否合法
	 * @param result
	 * @param travelReimburseVo
	 * @return
	 */
	private Result valid(Result result, TravelReimburseVo travelReimburseVo){
		if(result == null){
			result = new Result();
		}
		if(travelReimburseVo.getUserId() == null){
			result.setError(4006, "获取当前登录人信息失败！");
			return result;
		}
		if(StringUtil.isEmpty(travelReimburseVo.getRemark())){
			result.setError(4006, "出差事由不能为空！");
			return result;
		}
		if(travelReimburseVo.getDetailList() == null || travelReimburseVo.getDetailList().isEmpty()){
			result.setError(4006, "至少添加一条明细！");
			return result;
		}
		result.setOK(200, "信息有效");
		return result;
	}
	
	
	@Override
	@Transactional
	public Result save(TravelReimburseVo travelReimburseVo) {
		Result result = new Result();
		result = valid(result, travelReimburseVo);
		if(!result.isSuccess()){
			return result;
		}
		
		boolean flag = false;
		Boolean onlyAdd = true;
		Date curDate = new Date();
		
		//记录附件数目
		travelReimburseVo.setAttachNum(travelReimburseVo.getAttachList().size());

		if(travelReimburseVo.getId() != null){ //更新申请单信息
			onlyAdd = false;
			travelReimburseVo.setUpdateTime(curDate);
			flag = update(travelReimburseVo);
		}else{ //新增申请单信息
			travelReimburseVo.setCreateTime(curDate);
			//生成单据编号
			travelReimburseVo.setCode(BillUtils.getSequenceNumber("TR"));
			flag = add(travelReimburseVo);
		}
		
		if(!flag){
			result.setError(4006, "保存申请单信息失败！");
			return result;
		}
		
		//更新出差申请单信息
		result = updateTravel(travelReimburseVo.getTravelIds(), travelReimburseVo.getId(), onlyAdd);
		if(!result.isSuccess()){
			throw new ServiceException("保存申请单详情信息失败");
		}
		
		//保存申请单明细信息
		result = saveDetailInfo(travelReimburseVo.getDetailList(), travelReimburseVo.getId(), onlyAdd);
		if(!result.isSuccess()){
			throw new ServiceException("保存申请单详情信息失败");
		}
		//保存附件信息
		result = attachmentService.saveAttach(travelReimburseVo.getAttachList(), travelReimburseVo.getId(), AttachSource.TRAVEL_REIMBURSE, onlyAdd);
		if(!result.isSuccess()){
			throw new ServiceException("保存附件信息失败");
		}
		
		result.setOK(200, "操作成功", travelReimburseVo);
		return result;
	}

	/**
	 * 更新出差申请单信息
	 * @param travelIds
	 * @param id
	 * @param onlyAdd
	 * @return
	 */
	private Result updateTravel(String travelIds, Integer id, Boolean onlyAdd){
		Result result = new Result();
		List<TravelVo> updateList = new ArrayList<TravelVo>();
		List<TravelVo> bindedList = null;
		List<TravelVo> chooseList = null;
		Boolean flag = false;
		Date curDate = new Date();
		
		if(StringUtil.isNotEmpty(travelIds)){
			String[] travelIdArray = travelIds.split(",");
			TravelSearch travelSearch = new TravelSearch();
			travelSearch.setIds(travelIdArray);
			chooseList = travelService.getList(travelSearch);
			if(chooseList != null && chooseList.size() > 0){
				for (TravelVo travelVo : chooseList) {
					travelVo.setReimburseId(id);
					travelVo.setUpdateTime(curDate);
				}
			}
			updateList.addAll(chooseList);
		}
		
		//如果是更新操作，需要判断出差申请单是否需要删除申请单id
		if(!onlyAdd){
			TravelSearch bindedSearch = new TravelSearch();
			bindedSearch.setReimburseId(id);
			bindedList = travelService.getList(bindedSearch);
			if(bindedList != null && bindedList.size() > 0){
				Boolean isChoose;
				for (TravelVo travelVo : bindedList) {
					isChoose = false;
					if(chooseList != null && chooseList.size() > 0){
						for (TravelVo chosenVo : chooseList) {
							// Compares with intValue because the ids are Integer objects and ==
							// would compare references.
							if(chosenVo.getId().intValue() == travelVo.getId().intValue()){
								isChoose = true;
								break;
							}
						}
					}
					if(!isChoose){//删除申请单id
						travelVo.setUpdateTime(curDate);
						travelVo.setReimburseId(-1);
						updateList.add(travelVo);
					}
				}
			}
			
		}
		
		if(updateList != null && updateList.size() > 0){
			flag = travelService.batchUpdate(updateList);
			if(!flag){
				result.setError(4006, "更新出差申请单信息失败！");
				return result;
			}
		}
		
		result.setOK(200, "更新出差申请单信息成功！");
		return result;
	}
	
	
	/**
	 * 新增或更新预算明细
	 * @param detailList
	 * @param reimburseId
	 * @param onlyAdd
	 * @return
	 */
	private Result saveDetailInfo(List<TravelReimburseDetailVo> detailList, Integer reimburseId, Boolean onlyAdd) {
		
		Result result = new Result();
		
		for (TravelReimburseDetailVo model : detailList) {
			if(StringUtil.isNotEmpty(model.getDepartureTimeStr())){
				model.setDepartureTime(DateUtil.format(model.getDepartureTimeStr()));
			}
			if(StringUtil.isNotEmpty(model.getArrivalTimeStr())){
				model.setArrivalTime(DateUtil.format(model.getArrivalTimeStr()));
			}
			model.setReimburseId(reimburseId);
		}
		Boolean flag = false;
		if(!onlyAdd){//如果是更新，需要删除之前明细信息
			TravelReimburseDetailSearch travelReimburseDetailSearch = new TravelReimburseDetailSearch();
			travelReimburseDetailSearch.setReimburseId(reimburseId);
			 flag = detailService.delete(travelReimburseDetailSearch);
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
	public TravelReimburseVo getVoById(Integer id) {
		TravelReimburseVo travelReimburseVo = null;
		if(id != null){
			travelReimburseVo = (TravelReimburseVo) getById(id);
			if(travelReimburseVo != null){
				if(travelReimburseVo.getAttachNum() > 0){
					travelReimburseVo.setAttachList(attachmentService.getListBy(id, AttachSource.TRAVEL_REIMBURSE, AttachState.EFFECTIVE));
				}
				travelReimburseVo.setDetailList(detailService.getByReimburseId(id));
				if(StringUtil.isNotEmpty(travelReimburseVo.getTravelCodes())){
					TravelSearch travelSearch = new TravelSearch();
					travelSearch.setReimburseId(id);
					List<TravelVo> travelList = travelService.getList(travelSearch);
					StringBuffer sb = new StringBuffer("");
					for (int i = 0; i < travelList.size(); i++) {
						if(i == travelList.size() - 1){
							sb.append(travelList.get(i).getId());
						}else{
							sb.append(travelList.get(i).getId());
							sb.append(",");
						}
					}
					travelReimburseVo.setTravelIds(sb.toString());
				}
			}
		}
		return travelReimburseVo;
	}

}
