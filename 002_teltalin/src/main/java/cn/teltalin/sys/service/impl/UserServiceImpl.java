/*
 * Manages system users on top of the generic base service and assembles a user's full profile.
 * initUser creates a user with an MD5-hashed password and can refuse a duplicate user name.
 * getUserInfo fills a given UserVo with its roles, its employee record and that employee's
 * positions by calling the role, employee and position services in turn.
 */
package cn.teltalin.sys.service.impl;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.dao.UserDao;
import cn.teltalin.sys.po.User;
import cn.teltalin.sys.search.PositionSearch;
import cn.teltalin.sys.search.RoleSearch;
import cn.teltalin.sys.search.UserSearch;
import cn.teltalin.sys.service.EmployeeService;
import cn.teltalin.sys.service.PositionService;
import cn.teltalin.sys.service.RoleService;
import cn.teltalin.sys.service.UserService;
import cn.teltalin.sys.vo.EmployeeVo;
import cn.teltalin.sys.vo.UserVo;
import cn.teltalin.utils.MD5Encoder;
import cn.teltalin.utils.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl extends BaseServiceImpl<User, UserSearch> implements UserService {


    @Autowired
    private UserDao userDao;
    @Autowired
    private RoleService roleService;
    @Autowired
    private EmployeeService employeeService;
    @Autowired
    private PositionService positionService;

    /**
     * Used by initUser when no password is given, and hashed like any other password before it is
     * stored.
     */
    public static final String DEFAULT_PASSWORD = "000000";

    @Override
    protected BaseDao<User, UserSearch> getBaseDao() {
        return userDao;
    }


    @Override
    public Result initUser(String userName, String pwd, boolean isValid) {
        Result result = new Result();
        if (StringUtil.isNotEmpty(userName)) {
            if (StringUtil.isEmpty(pwd)) {
                pwd = DEFAULT_PASSWORD;
            }

            // The exact user-name search for a duplicate runs only when isValid is true. With
            // false it is skipped and add is called directly.
            if (isValid) {
                // 查询该用户是否存在
                UserSearch userSearch = new UserSearch();
                userSearch.setUserName(userName);
                List<UserVo> list = this.getList(userSearch);
                if (list != null && list.size() > 0) {
                    result.setError(4006, "初始化系统用户信息失败：该用户已经存在！");
                    return result;
                }
            }

            User user = new User();
            user.setCreateTime(new Date());
            user.setUserName(userName);
            user.setPwd(MD5Encoder.encodeByMD5(pwd));

            Boolean flag = this.add(user);
            if (!flag) {
                result.setError(4006, "保存用户信息失败！");
                return result;
            }
            result.setOK(200, "初始化系统用户成功", user);
        }
        return result;
    }

    @Override
    public UserVo getUserInfo(UserVo userVo) {
        if (userVo != null && userVo.getId() != null) {
            // 获取角色信息
            RoleSearch roleSearch = new RoleSearch();
            roleSearch.setUserId(userVo.getId());
            roleSearch.setIsOnlyUserRole(true);
            userVo.setRoleList(roleService.getList(roleSearch));

            // 获取员工信息
            EmployeeVo employeeVo = employeeService.getByUserId(userVo.getId());
            if (employeeVo != null) {
                // 获取岗位信息
                PositionSearch positionSearch = new PositionSearch();
                positionSearch.setEmpId(employeeVo.getId());
                employeeVo.setPostList(positionService.getList(positionSearch));
            }
            userVo.setEmployeeVo(employeeVo);
        }
        return userVo;
    }
}
