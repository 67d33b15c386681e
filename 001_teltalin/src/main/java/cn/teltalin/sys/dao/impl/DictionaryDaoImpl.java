package cn.teltalin.sys.dao.impl;

import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;
import cn.teltalin.sys.dao.DictionaryDao;
import cn.teltalin.sys.po.Dictionary;
import cn.teltalin.sys.search.DictionarySearch;

import org.springframework.stereotype.Repository;

/**
 * 字典表
 * 
 * @ClassName: DictionaryDaoImpl
 */
@Repository
public class DictionaryDaoImpl extends BaseDaoImpl<Dictionary, DictionarySearch> implements DictionaryDao {
	
}
