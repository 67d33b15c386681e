/*
 * Binds BaseDaoImpl to TravelReimburseDetail and TravelReimburseDetailSearch, and @Repository lets
 * Spring register it as the bean behind TravelReimburseDetailDao in the application.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.TravelReimburseDetailDao;
import cn.teltalin.busi.po.TravelReimburseDetail;
import cn.teltalin.busi.search.TravelReimburseDetailSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class TravelReimburseDetailDaoImpl extends BaseDaoImpl<TravelReimburseDetail, TravelReimburseDetailSearch> implements TravelReimburseDetailDao {

}
