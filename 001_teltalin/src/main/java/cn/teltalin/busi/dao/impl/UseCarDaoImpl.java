/*
 * Binds BaseDaoImpl to UseCar and UseCarSearch, and @Repository lets Spring register it as the
 * UseCarDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.UseCarDao;
import cn.teltalin.busi.po.UseCar;
import cn.teltalin.busi.search.UseCarSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class UseCarDaoImpl extends BaseDaoImpl<UseCar, UseCarSearch> implements UseCarDao {

}
