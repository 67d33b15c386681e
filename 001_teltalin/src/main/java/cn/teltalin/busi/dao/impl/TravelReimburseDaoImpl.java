/*
 * Binds BaseDaoImpl to TravelReimburse and TravelReimburseSearch, and @Repository lets Spring
 * register it as the bean behind TravelReimburseDao.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.TravelReimburseDao;
import cn.teltalin.busi.po.TravelReimburse;
import cn.teltalin.busi.search.TravelReimburseSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class TravelReimburseDaoImpl extends BaseDaoImpl<TravelReimburse, TravelReimburseSearch> implements TravelReimburseDao {

}
