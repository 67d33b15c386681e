/*
 * Binds BaseDaoImpl to SalaryChange and SalaryChangeSearch, and @Repository lets Spring register
 * it as the SalaryChangeDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.SalaryChangeDao;
import cn.teltalin.busi.po.SalaryChange;
import cn.teltalin.busi.search.SalaryChangeSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class SalaryChangeDaoImpl extends BaseDaoImpl<SalaryChange, SalaryChangeSearch> implements SalaryChangeDao {

}
