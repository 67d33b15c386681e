/*
 * Data access for Notice, typed by NoticeSearch; every operation is inherited from BaseDao.
 */
package cn.teltalin.busi.dao;

import cn.teltalin.busi.po.Notice;
import cn.teltalin.busi.search.NoticeSearch;
import cn.teltalin.core.frame.dao.BaseDao;

public interface NoticeDao extends BaseDao<Notice, NoticeSearch> {

}
