/*
 * Binds BaseDao to Dictionary records and DictionarySearch criteria, adding no methods.
 */
package cn.teltalin.sys.dao;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.sys.po.Dictionary;
import cn.teltalin.sys.search.DictionarySearch;

public interface DictionaryDao extends BaseDao<Dictionary, DictionarySearch> {
	
}
