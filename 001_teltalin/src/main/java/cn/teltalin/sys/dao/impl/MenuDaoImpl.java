package cn.teltalin.sys.dao.impl;

import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;
import cn.teltalin.sys.dao.MenuDao;
import cn.teltalin.sys.po.Menu;
import cn.teltalin.sys.search.MenuSearch;

import org.springframework.stereotype.Repository;

/**
 * 菜单表
 * 
 * @ClassName: MenuDaoImpl
 */
@Repository
public class MenuDaoImpl extends BaseDaoImpl<Menu, MenuSearch> implements MenuDao {
	
}
