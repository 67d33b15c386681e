package cn.teltalin.sys.dao;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.sys.po.Role;
import cn.teltalin.sys.search.RoleSearch;

import java.util.List;
import java.util.Map;

/**
 * 权限管理
 */
public interface RoleDao extends BaseDao<Role, RoleSearch>{
	// 批量保存角色与操作权限关系
	Boolean batchInsertRoleMenu(List<Map<String,Object>> roleMenuList);
	// 批量保存角色与用户关系
	Boolean batchInsertRoleUser(List<Map<String,Object>> roleUserList);
	// 删除角色菜单关联关系
	Boolean delRoleMenuByRoleId(Integer roleId);
	// 删除角色用户关联关系
	Boolean delRoleUserByUserId(Integer userId);
	// 用户增加新角色
	Boolean insertRoleUser(Map<String,Object> roleUserMap);
}
