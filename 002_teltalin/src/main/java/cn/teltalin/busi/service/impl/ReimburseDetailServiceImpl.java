/*
 * Reads reimbursement detail lines on top of the generic operations inherited from
 * BaseServiceImpl, with getByReimburseId filtering the list by reimbursement id.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.ReimburseDetailDao;
import cn.teltalin.busi.po.ReimburseDetail;
import cn.teltalin.busi.search.ReimburseDetailSearch;
import cn.teltalin.busi.service.ReimburseDetailService;
import cn.teltalin.busi.vo.ReimburseDetailVo;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 费用报销明细信息表服务实现类
 * 
 */
@Service
public class ReimburseDetailServiceImpl extends BaseServiceImpl<ReimburseDetail, ReimburseDetailSearch> implements ReimburseDetailService {

	@Autowired
	private ReimburseDetailDao reimburseDetailDao;
	
	/**
	 * Supplies the DAO that the inherited operations, including getList, run against.
	 */
	@Override
	protected BaseDao<ReimburseDetail, ReimburseDetailSearch> getBaseDao() {
		return reimburseDetailDao;
	}

	@Override
	public List<ReimburseDetailVo> getByReimburseId(Integer reimburseId) {
		// A null reimburseId returns null rather than an empty list, so callers must check for
		// null.
		if(reimburseId!=null){
			ReimburseDetailSearch search = new ReimburseDetailSearch();
			search.setReimburseId(reimburseId);
			return getList(search);
		}
		return null;
	}

}
