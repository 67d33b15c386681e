/*
 * Binds BaseDao to Org records and OrgSearch criteria, adding nothing.
 */
package cn.teltalin.sys.dao;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.sys.po.Org;
import cn.teltalin.sys.search.OrgSearch;

public interface OrgDao extends BaseDao<Org, OrgSearch>{
	
}
