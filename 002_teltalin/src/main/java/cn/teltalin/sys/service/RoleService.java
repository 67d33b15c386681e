/*
 * Extends the base role service with lookup by role code, role initialization for a user, and
 * links from roles to menus and from users to roles. saveUserRole has two overloads: one takes
 * many role ids in a String, the other a single Integer.
 */
package cn.teltalin.sys.service;

import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;
import cn.teltalin.sys.po.Role;
import cn.teltalin.sys.search.RoleSearch;
import cn.teltalin.sys.vo.RoleVo;

public interface RoleService extends BaseService<Role, RoleSearch> {
    /**
     * menuIds packs several ids into one String, like roleIds below.
     */
    Result saveRoleMenu(Integer roleId, String menuIds);
    Result saveUserRole(Integer userId, String roleIds);
    Boolean delRoleMenuByRoleId(Integer roleId);
    Boolean saveUserRole(Integer userId, Integer roleId);
    RoleVo getByRoleCode(String roleCode);
    Result initRole(String roleCode, Integer userId);
}
