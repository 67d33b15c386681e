/*
 * Data access for Reimburse with ReimburseSearch as criteria; all operations come from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Reimburse;
import cn.teltalin.busi.search.ReimburseSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface ReimburseDao extends BaseDao<Reimburse, ReimburseSearch> {

}
