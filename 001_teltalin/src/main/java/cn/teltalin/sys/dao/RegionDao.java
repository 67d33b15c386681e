/*
 * Binds BaseDao to Region records and RegionSearch criteria, adding nothing.
 */
package cn.teltalin.sys.dao;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.sys.po.Region;
import cn.teltalin.sys.search.RegionSearch;

public interface RegionDao extends BaseDao<Region, RegionSearch>{
	
}
