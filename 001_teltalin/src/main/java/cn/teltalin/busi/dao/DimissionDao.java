/*
 * Data access for Dimission with DimissionSearch as criteria; all operations come from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Dimission;
import cn.teltalin.busi.search.DimissionSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface DimissionDao extends BaseDao<Dimission, DimissionSearch> {

}
