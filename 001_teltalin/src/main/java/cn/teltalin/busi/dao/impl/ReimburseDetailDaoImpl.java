/*
 * Binds BaseDaoImpl to ReimburseDetail and ReimburseDetailSearch, and @Repository lets Spring
 * register it as the bean behind ReimburseDetailDao.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.ReimburseDetailDao;
import cn.teltalin.busi.po.ReimburseDetail;
import cn.teltalin.busi.search.ReimburseDetailSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class ReimburseDetailDaoImpl extends BaseDaoImpl<ReimburseDetail, ReimburseDetailSearch> implements ReimburseDetailDao {

}
