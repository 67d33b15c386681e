/*
 * Binds BaseDaoImpl to Reimburse and ReimburseSearch, and @Repository lets Spring register it as
 * the ReimburseDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.ReimburseDao;
import cn.teltalin.busi.po.Reimburse;
import cn.teltalin.busi.search.ReimburseSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class ReimburseDaoImpl extends BaseDaoImpl<Reimburse, ReimburseSearch> implements ReimburseDao {

}
