/*
 * Binds BaseDaoImpl to Regular and RegularSearch, and @Repository lets Spring register it as the
 * RegularDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.RegularDao;
import cn.teltalin.busi.po.Regular;
import cn.teltalin.busi.search.RegularSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class RegularDaoImpl extends BaseDaoImpl<Regular, RegularSearch> implements RegularDao {

}
