package cn.teltalin.sys.dao.impl;

import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;
import cn.teltalin.sys.dao.UserDao;
import cn.teltalin.sys.po.User;
import cn.teltalin.sys.search.UserSearch;

import org.springframework.stereotype.Repository;

/**
 * 用户表
 * 
 * @ClassName: UserDaoImpl
 */
@Repository
public class UserDaoImpl extends BaseDaoImpl<User, UserSearch> implements UserDao {

}
