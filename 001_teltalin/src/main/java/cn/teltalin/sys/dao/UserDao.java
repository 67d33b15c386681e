package cn.teltalin.sys.dao;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.sys.po.User;
import cn.teltalin.sys.search.UserSearch;

/**
 * 用户管理
 */
public interface UserDao extends BaseDao<User, UserSearch>{

}
