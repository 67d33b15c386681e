/*
 * Reads travel reimbursement detail rows by their parent bill id, with all other CRUD inherited
 * from BaseServiceImpl.
 */
package cn.teltalin.busi.service.impl;

import cn.teltalin.busi.dao.TravelReimburseDetailDao;
import cn.teltalin.busi.po.TravelReimburseDetail;
import cn.teltalin.busi.search.TravelReimburseDetailSearch;
import cn.teltalin.busi.service.TravelReimburseDetailService;
import cn.teltalin.busi.vo.TravelReimburseDetailVo;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TravelReimburseDetailServiceImpl extends BaseServiceImpl<TravelReimburseDetail, TravelReimburseDetailSearch> implements TravelReimburseDetailService {
	@Autowired
	private TravelReimburseDetailDao travelReimburseDetailDao;

	@Override
	protected BaseDao<TravelReimburseDetail, TravelReimburseDetailSearch> getBaseDao() {
		return travelReimburseDetailDao;
	}

	@Override
	public List<TravelReimburseDetailVo> getByReimburseId(Integer reimburseId) {
		if(reimburseId != null){
			TravelReimburseDetailSearch search = new TravelReimburseDetailSearch();
			search.setReimburseId(reimburseId);
			return getList(search);
		}
		return null;
	}

}
