/*
 * Binds BaseDaoImpl to Knowledge and KnowledgeSearch, and @Repository lets Spring register it as
 * the KnowledgeDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.KnowledgeDao;
import cn.teltalin.busi.po.Knowledge;
import cn.teltalin.busi.search.KnowledgeSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class KnowledgeDaoImpl extends BaseDaoImpl<Knowledge, KnowledgeSearch> implements KnowledgeDao {

}
