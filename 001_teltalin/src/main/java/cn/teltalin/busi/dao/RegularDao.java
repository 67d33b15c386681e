/*
 * Data access for Regular, typed by RegularSearch; every operation is inherited from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Regular;
import cn.teltalin.busi.search.RegularSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface RegularDao extends BaseDao<Regular, RegularSearch> {

}
