package cn.teltalin.sys.dao.impl;

import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;
import cn.teltalin.sys.dao.OrgDao;
import cn.teltalin.sys.po.Org;
import cn.teltalin.sys.search.OrgSearch;

import org.springframework.stereotype.Repository;

/**
 * 机构表
 * 
 * @ClassName: OrgDaoImpl
 */
@Repository
public class OrgDaoImpl extends BaseDaoImpl<Org, OrgSearch> implements OrgDao {

}
