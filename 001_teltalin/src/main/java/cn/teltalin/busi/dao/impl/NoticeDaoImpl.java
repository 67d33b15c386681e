/*
 * Binds BaseDaoImpl to Notice and NoticeSearch, and @Repository lets Spring register it as the
 * NoticeDao bean.
 */
package cn.teltalin.busi.dao.impl;

import cn.teltalin.busi.dao.NoticeDao;
import cn.teltalin.busi.po.Notice;
import cn.teltalin.busi.search.NoticeSearch;
import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class NoticeDaoImpl extends BaseDaoImpl<Notice, NoticeSearch> implements NoticeDao {

}
