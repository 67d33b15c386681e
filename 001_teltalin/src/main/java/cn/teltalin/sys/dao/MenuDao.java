/*
 * Binds BaseDao to Menu records and MenuSearch criteria, adding nothing.
 */
package cn.teltalin.sys.dao;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.sys.po.Menu;
import cn.teltalin.sys.search.MenuSearch;

public interface MenuDao extends BaseDao<Menu, MenuSearch>{

}
