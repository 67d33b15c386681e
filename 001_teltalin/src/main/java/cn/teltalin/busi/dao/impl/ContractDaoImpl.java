/*
 * Binds BaseDaoImpl to Contract and ContractSearch, and @Repository lets Spring register it as the
 * bean behind ContractDao.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.ContractDao;
import cn.teltalin.busi.po.Contract;
import cn.teltalin.busi.search.ContractSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class ContractDaoImpl extends BaseDaoImpl<Contract, ContractSearch> implements ContractDao {

}
