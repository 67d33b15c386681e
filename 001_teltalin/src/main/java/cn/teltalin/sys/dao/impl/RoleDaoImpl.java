/*
 * Writes role-menu and role-user links through named MyBatis statements, beyond the inherited Role
 * operations. Each write returns true only when the reported affected-row count is above zero.
 */
package cn.teltalin.sys.dao.impl;

import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;
import cn.teltalin.sys.dao.RoleDao;
import cn.teltalin.sys.po.Role;
import cn.teltalin.sys.search.RoleSearch;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 角色表
 * 
 * @ClassName: RoleDaoImpl
 */
@Repository
public class RoleDaoImpl extends BaseDaoImpl<Role, RoleSearch> implements RoleDao {

	@Override
	public Boolean batchInsertRoleMenu(List<Map<String, Object>> roleMenuList) {
		// The whole list goes in one statement call, and rows is the total for that call.
		int rows = sqlSessionTemplate.insert(this.getSqlName("batchInsertRoleMenu"), roleMenuList);
		if (rows > 0) {
			return true;
		}
		return false;
	}

	@Override
	public Boolean batchInsertRoleUser(List<Map<String, Object>> roleUserList) {
		int rows = sqlSessionTemplate.insert(this.getSqlName("batchInsertRoleUser"), roleUserList);
		if (rows > 0) {
			return true;
		}
		return false;
	}

	@Override
	public Boolean delRoleMenuByRoleId(Integer roleId) {
		// Clears the role's menu links; a role with none yields false, so false does not mean
		// failure.
		int row = sqlSessionTemplate.delete(this.getSqlName("delRoleMenuByRoleId"), roleId);
		if(row > 0) {
			return true;
		}
		return false;
	}

	@Override
	public Boolean delRoleUserByUserId(Integer userId) {
		// Keyed by user id, not role id.
		int row = sqlSessionTemplate.delete(this.getSqlName("delRoleUserByUserId"), userId);
		if(row > 0) {
			return true;
		}
		return false;
	}

	@Override
	public Boolean insertRoleUser(Map<String, Object> record) {
		// Adds a single link, with the record map supplying the statement's parameters.
		int row = sqlSessionTemplate.insert(this.getSqlName("insertRoleUser"), record);
		if(row > 0) {
			return true;
		}
		return false;
	}
	
}
