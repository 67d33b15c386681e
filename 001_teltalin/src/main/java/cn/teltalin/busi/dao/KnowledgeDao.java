/*
 * Data access for Knowledge with KnowledgeSearch as criteria; all operations come from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Knowledge;
import cn.teltalin.busi.search.KnowledgeSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface KnowledgeDao extends BaseDao<Knowledge, KnowledgeSearch> {

}
