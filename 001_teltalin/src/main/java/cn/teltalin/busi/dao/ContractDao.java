/*
 * Data access for Contract with ContractSearch as criteria; all operations come from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Contract;
import cn.teltalin.busi.search.ContractSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface ContractDao extends BaseDao<Contract, ContractSearch> {

}
