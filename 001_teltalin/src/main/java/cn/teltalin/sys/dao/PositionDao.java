/*
 * Binds BaseDao to Position records and PositionSearch criteria, adding nothing.
 */
package cn.teltalin.sys.dao;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.sys.po.Position;
import cn.teltalin.sys.search.PositionSearch;

public interface PositionDao  extends BaseDao<Position, PositionSearch>{

}
