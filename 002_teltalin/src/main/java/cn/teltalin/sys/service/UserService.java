/*
 * Extends the base user service with initUser, which takes a user name, password and validity
 * flag, and getUserInfo, which takes and returns a UserVo.
 */
package cn.teltalin.sys.service;

import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;
import cn.teltalin.sys.po.User;
import cn.teltalin.sys.search.UserSearch;
import cn.teltalin.sys.vo.UserVo;

/**
 * 用户service层操作
 */
public interface UserService extends BaseService<User, UserSearch> {

    Result initUser(String userName, String pwd, boolean isValid);
    UserVo getUserInfo(UserVo userVo);
}
