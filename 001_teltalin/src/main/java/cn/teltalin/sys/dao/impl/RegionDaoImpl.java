package cn.teltalin.sys.dao.impl;

import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;
import cn.teltalin.sys.dao.RegionDao;
import cn.teltalin.sys.po.Region;
import cn.teltalin.sys.search.RegionSearch;

import org.springframework.stereotype.Repository;

/**
 * 地区表
 * 
 * @ClassName: RegionDaoImpl
 */
@Repository
public class RegionDaoImpl extends BaseDaoImpl<Region, RegionSearch> implements RegionDao {
	
}
