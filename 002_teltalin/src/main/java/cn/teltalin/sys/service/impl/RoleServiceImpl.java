/*
 * Manages roles on top of the generic base service, with roleDao as its data source, and keeps the
 * role-to-menu and user-to-role link rows. The two String-list save methods replace all links of
 * one role or user: they delete the existing rows first, then batch-insert one row per
 * comma-separated id. initRole looks a role up by its code and adds one user link without removing
 * others, so the user keeps any existing roles.
 */
package cn.teltalin.sys.service.impl;

import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.dao.RoleDao;
import cn.teltalin.sys.po.Role;
import cn.teltalin.sys.search.RoleSearch;
import cn.teltalin.sys.service.RoleService;
import cn.teltalin.sys.vo.RoleVo;
import cn.teltalin.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleServiceImpl extends BaseServiceImpl<Role, RoleSearch> implements RoleService {

    @Autowired
    private RoleDao roleDao;

    /**
     * Hands the base service its DAO, so inherited calls such as getList query roles through
     * roleDao.
     */
    @Override
    protected BaseDao<Role, RoleSearch> getBaseDao() {
        return roleDao;
    }

    @Override
    public Result saveRoleMenu(Integer roleId, String menuIds) {
        Result result = new Result();;
        if(roleId == null){
            result.setError(4006,"角色id不能为空");
            return result;
        }

        Boolean flag = false;
        roleDao.delRoleMenuByRoleId(roleId);

        if(StringUtil.isNotEmpty(menuIds)){
            String[] menuIdArray = menuIds.split(",");
            // split drops trailing empty pieces, so an input of only commas gives a zero-length
            // array and nothing is inserted.
            if(menuIdArray != null && menuIdArray.length > 0){
                List<Map<String,Object>> list = new ArrayList<>();
                for(int i = 0;i<menuIdArray.length;i++){
                    Map<String,Object> params = new HashMap<>();
                    params.put("roleId",roleId);
                    params.put("menuId",menuIdArray[i]);
                    list.add(params);
                }
                flag = roleDao.batchInsertRoleMenu(list);
                // A failed batch insert throws ServiceException instead of returning an error
                // Result, and by then the old rows are already deleted.
                if(!flag){
                    throw new ServiceException("保存角色菜单失败！");
                }
            }
        }
        result.setOK(200,"保存成功");

        return result;
    }

    @Override
    public Result saveUserRole(Integer userId, String roleIds) {
        Result result = new Result();;
        if(userId == null){
            result.setError(4006,"用户id不能为空");
            return result;
        }

        Boolean flag = false;
        roleDao.delRoleUserByUserId(userId);

        if(StringUtil.isNotEmpty(roleIds)){
            String[] roleIdArray = roleIds.split(",");
            if(roleIdArray != null && roleIdArray.length > 0){
                List<Map<String,Object>> list = new ArrayList<>();
                for(int i = 0;i<roleIdArray.length;i++){
                    Map<String,Object> params = new HashMap<>();
                    params.put("userId",userId);
                    params.put("roleId",roleIdArray[i]);
                    list.add(params);
                }
                flag = roleDao.batchInsertRoleUser(list);
                if(!flag){
                    throw new ServiceException("保存角色菜单失败！");
                }
            }
        }
        result.setOK(200,"保存成功");

        return result;
    }

    @Override
    public Boolean delRoleMenuByRoleId(Integer roleId) {
        return roleDao.delRoleMenuByRoleId(roleId);
    }

    @Override
    public Boolean saveUserRole(Integer userId, Integer roleId) {
        Map<String, Object> obj = new HashMap<>();
        obj.put("userId", userId);
        obj.put("roleId", roleId);
        return roleDao.insertRoleUser(obj);
    }

    @Override
    public RoleVo getByRoleCode(String roleCode) {
        RoleVo roleVo = null;
        if (StringUtil.isNotEmpty(roleCode)) {
            RoleSearch roleSearch = new RoleSearch();
            roleSearch.setRoleCode(roleCode);
            List<RoleVo> list = getList(roleSearch);
            if (list != null && list.size() > 0) {
                roleVo = list.get(0);
            }
        }
        return roleVo;
    }

    @Override
    public Result initRole(String roleCode, Integer userId) {
        Result result = new Result();
        Boolean flag = false;

        if (StringUtil.isEmpty(roleCode)) {
            result.setError(4006, "角色编码不能为空！");
            return result;
        }

        if (userId == null) {
            result.setError(4006, "用户id不能为空！");
            return result;
        }

        // 根据角色编码获取角色信息
        RoleVo roleVo = this.getByRoleCode(roleCode);
        if (roleVo == null) {
            result.setError(4006, "获取默认角色信息失败！");
            return result;
        }

        flag = this.saveUserRole(userId, roleVo.getId());
        if (!flag) {
            result.setError(4006, "初始化员工角色信息失败！");
            return result;
        }
        result.setOK(200, "初始化用户角色成功");
        return result;
    }
}
