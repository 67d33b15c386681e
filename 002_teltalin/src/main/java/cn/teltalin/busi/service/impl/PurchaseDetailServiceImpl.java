/*
 * Stores and reads purchase detail lines, which are keyed either by an apply id or by a purchase
 * id, on top of the generic list, delete and batch operations inherited from BaseServiceImpl.
 * saveApplyDetail stamps each line with the logged-in user's real name and joined department
 * names, then either replaces or appends the lines for one apply id. savePurchaseDetail reconciles
 * the sent lines with the lines stored for one purchase by splitting them into updates, inserts
 * and deletes. The two getBy methods are thin filtered list queries.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.PurchaseDetailDao;
import cn.teltalin.busi.po.PurchaseDetail;
import cn.teltalin.busi.search.PurchaseDetailSearch;
import cn.teltalin.busi.service.PurchaseDetailService;
import cn.teltalin.busi.vo.PurchaseDetailVo;
import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.common.SessionInfo;
import cn.teltalin.sys.vo.EmployeeVo;
import cn.teltalin.sys.vo.PositionVo;
import cn.teltalin.sys.vo.UserVo;
import cn.teltalin.utils.DateUtil;
import cn.teltalin.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购明细信息表服务实现类
 * 
 */
@Service
public class PurchaseDetailServiceImpl extends BaseServiceImpl<PurchaseDetail, PurchaseDetailSearch> implements PurchaseDetailService {

	@Autowired
	private PurchaseDetailDao purchaseDetailDao;
	
	/**
	 * Read in saveApplyDetail for its "sessionInfo" session attribute. Spring injects a proxy that
	 * resolves to the request of the calling thread, so the method only works while an HTTP
	 * request is being served.
	 */
	@Autowired
    private HttpServletRequest request; 
	
	/**
	 * Gives the inherited operations (getList, delete, batchAdd, batchUpdate) the DAO they run
	 * against.
	 */
	@Override
	protected BaseDao<PurchaseDetail, PurchaseDetailSearch> getBaseDao() {
		return purchaseDetailDao;
	}

	@Override
	public Result saveApplyDetail(List<PurchaseDetailVo> purchaseDetailList,Integer applyId,Boolean onlyAdd) {
		Result result = new Result();
		for (PurchaseDetailVo model : purchaseDetailList) {
			// Only a non-empty date string is parsed; otherwise useTime keeps whatever value the
			// caller set.
			if(StringUtil.isNotEmpty(model.getUseTimeStr())){
				model.setUseTime(DateUtil.format(model.getUseTimeStr(), "yyyy-MM-dd"));
			}
			//拼装申请人部门名称
			//获取当前申请人信息
			SessionInfo sessionInfo = (SessionInfo) request.getSession().getAttribute("sessionInfo");
			// The session must hold "sessionInfo". A null user, or a user without an employee,
			// leaves both the name and the department empty.
			UserVo userVo = sessionInfo.getUser();
			String applyName = "";
			String applyDept = "";
			if(userVo!=null){
				EmployeeVo emp = userVo.getEmployeeVo();
				//判断该账户是否关联员工信息
				if(emp!=null){
					applyName = emp.getRealName();
					List<PositionVo> postList = emp.getPostList();
					//判断员工是否入职,可以获取到部门信息
					if(postList!=null && postList.size()>0){
						//循环获取部门信息
						for(int i=0;i<postList.size();i++){
							// Joins the org names with commas and no trailing separator, e.g.
							// posts in orgs A and B give "A,B".
							if(i==postList.size()-1){
								applyDept += postList.get(i).getOrgName();
							}else{
								applyDept += postList.get(i).getOrgName()+",";
							}
						}
					}
				}
			}
			model.setApplyDept(applyDept);
			model.setApplyName(applyName);
			model.setApplyId(applyId);
		}
		Boolean flag = false;
		// When onlyAdd is false, the stored lines for applyId are deleted first. A failed delete
		// returns error 4006 before anything is inserted.
		if(!onlyAdd){
			PurchaseDetailSearch search = new PurchaseDetailSearch();
			search.setApplyId(applyId);
			flag = delete(search);
			if(!flag){
				result.setError(4006,"更新明细信息失败！");
				return result;
			}
		}
		//2.再插入新增的明细信息
		flag = batchAdd(purchaseDetailList);
		// The final result depends only on batchAdd, so success requires the insert to report
		// true.
		if(flag){
			result.setOK(200,"更新明细信息成功！");
		}else{
			result.setError(4006,"更新明细信息失败！");
		}
		return result;
	}

	@Override
	public List<PurchaseDetailVo> getByApplyId(Integer applyId) {
		// A null applyId yields null rather than an empty list, so callers must check for null.
		if(applyId!=null){
			//根据申请单ID获取明细记录
			PurchaseDetailSearch search = new PurchaseDetailSearch();
			search.setApplyId(applyId);
			return getList(search);
		}
		return null;
	}

	@Override
	public List<PurchaseDetailVo> getByPurchaseId(Integer purchaseId) {
		// Follows the same null rule as getByApplyId, but filters on purchaseId.
		if(purchaseId!=null){
			PurchaseDetailSearch search = new PurchaseDetailSearch();
			search.setPurchaseId(purchaseId);
			return getList(search);
		}
		return null;
	}

	/**
	 * Rows with an applyId are updated and rows without are inserted. Unless onlyAdd, stored rows
	 * for purchaseId without an applyId are deleted. Stored rows with an applyId that are not sent
	 * again get purchaseId -1 and are queued after the incoming updates. Any failing step throws
	 * ServiceException, which rolls back the transaction.
	 */
	@Transactional
	@Override
	public Result savePurchaseDetail(List<PurchaseDetailVo> purchaseDetailList,Integer purchaseId,Boolean onlyAdd) {
		Result result = new Result();
		List<PurchaseDetailVo> updateList = new ArrayList<PurchaseDetailVo>();//更新的信息应该有的是有申请单号的（需要更新的）和关联上旧的数据的
		List<PurchaseDetailVo> addList = new ArrayList<PurchaseDetailVo>();//新增的信息则应为新增
		List<PurchaseDetailVo> delList = new ArrayList<PurchaseDetailVo>();
		//前台传递过来的可能为新增和更新的对象集合，但是没有考虑到期间删除的行数据
		for (PurchaseDetailVo model : purchaseDetailList) {
			model.setPurchaseId(purchaseId);
			// Lines carrying an applyId go to batchUpdate, and all others go to batchAdd. Only the
			// added lines get their date string parsed.
			if(model.getApplyId()!=null){//（1）对新增的行数据校验申请单信息是否存在，存在则对采购单信息进行更新
				updateList.add(model);
			}else{//新增的明细信息
				if(StringUtil.isNotEmpty(model.getUseTimeStr())){
					model.setUseTime(DateUtil.format(model.getUseTimeStr(), "yyyy-MM-dd"));
				}
				addList.add(model);
			}
		}
		Boolean flag = false;
		if(!onlyAdd){//更新操作
			//（2）前台传递过来的数据中仅包含当前登记数据，历史中被删除的数据需要进行删除
			//先按采购单采购ID进行查询明细信息，比较库中的数据和传递过来的数据
			PurchaseDetailSearch search = new PurchaseDetailSearch();
			search.setPurchaseId(purchaseId);
			List<PurchaseDetailVo> oldList = getList(search);
			if(oldList!=null && oldList.size()>0){
				//循环比对，根据ID判断
				List<PurchaseDetailVo> updateOldList = new ArrayList<PurchaseDetailVo>();
				for (PurchaseDetailVo model : oldList) {
					//判断有申请单信息的情况，更新ID以及更新采购单ID信息
					if(model.getApplyId()!=null){
						//判断id一致则做更新操作，去掉该记录，该记录不做删除处理
						if(updateList!=null && updateList.size()>0){
							Boolean isChoose = false;
							for (PurchaseDetailVo update : updateList) {
								// The ids are compared with intValue(), so both the stored line
								// and the incoming line must carry a non-null id.
								if(model.getId().intValue()==update.getId().intValue()){//一致时，说明历史存在，需要进行更新明细内容，所以需要将该信息移除
									isChoose = true;
									break;
								}
							}
							if(!isChoose){//未再选择的，解除与采购单的关联
								model.setPurchaseId(-1);//标记为-1，解除与采购单的关联
								updateOldList.add(model);
							}
						}else{//当更新的对象集合为空时，则说明历史存在数据，需要进行更新明细内容，所以需要将该信息移除
							model.setPurchaseId(-1);//标记为-1，解除与采购单的关联
							updateOldList.add(model);
						}
					}else{
						delList.add(model);
					}
				}
				//将需要进行更新操作的对象集合加入到更新对象集合中
				updateList.addAll(updateOldList);
			}
			// The ids are joined with commas and split back into a String array for the search,
			// e.g. ids 5 and 9 give {"5","9"}.
			if(delList!=null && delList.size()>0){
				StringBuffer sb = new StringBuffer("");
				for (int i=0;i<delList.size();i++) {
					PurchaseDetailVo model = delList.get(i);
					if(i==delList.size()-1){
						sb.append(model.getId());
					}else{
						sb.append(model.getId()).append(",");
					}
				}
				PurchaseDetailSearch delSearch = new PurchaseDetailSearch();
				delSearch.setIds(sb.toString().split(","));
				flag = delete(delSearch);
				if(!flag){
					throw new ServiceException("更新明细信息失败！");
				}
			}
		}
		//（3）批量更新
		if(updateList!=null && updateList.size()>0){
			flag = batchUpdate(updateList);
			if(!flag){
				throw new ServiceException("更新明细信息失败！");
			}
		}
		//（4）批量新增
		if(addList!=null && addList.size()>0){
			flag = batchAdd(addList);
			if(!flag){
				throw new ServiceException("更新明细信息失败！");
			}
		}
		// Failed steps throw, so flag is false here only when no delete, update or insert ran,
		// e.g. an empty list with onlyAdd true; that case returns error 4006.
		if(flag){
			result.setOK(200,"更新明细信息成功！");
		}else{
			result.setError(4006,"更新明细信息失败！");
		}
		return result;
	}

}
