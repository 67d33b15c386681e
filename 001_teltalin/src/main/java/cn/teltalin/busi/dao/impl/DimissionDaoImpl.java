/*
 * Binds BaseDaoImpl to Dimission and DimissionSearch, and @Repository lets Spring register it as
 * the DimissionDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.DimissionDao;
import cn.teltalin.busi.po.Dimission;
import cn.teltalin.busi.search.DimissionSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class DimissionDaoImpl extends BaseDaoImpl<Dimission, DimissionSearch> implements DimissionDao {

}
