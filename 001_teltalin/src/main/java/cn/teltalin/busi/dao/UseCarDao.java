/*
 * Data access for UseCar, typed by UseCarSearch; every operation is inherited from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.UseCar;
import cn.teltalin.busi.search.UseCarSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface UseCarDao extends BaseDao<UseCar, UseCarSearch> {

}
