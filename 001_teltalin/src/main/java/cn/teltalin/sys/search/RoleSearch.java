/*
 * Role filter by role code and by user id, with a switch about whether to restrict results to that
 * user's roles.
 */
package cn.teltalin.sys.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class RoleSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private String roleCode;	// 角色编码
	private Integer userId;	// 用户id
	/**
	 * A Boolean with no default, so it reaches the query as true, false or null.
	 */
	private Boolean isOnlyUserRole;	// 只查该用户拥有的角色

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Boolean getIsOnlyUserRole() {
		return isOnlyUserRole;
	}

	public void setIsOnlyUserRole(Boolean isOnlyUserRole) {
		this.isOnlyUserRole = isOnlyUserRole;
	}
}
