/*
 * Role with a display name and a code. RoleSearch can filter roles by this code and by a user id.
 */
package cn.teltalin.sys.po;

import java.io.Serializable;

/**
 * 角色
 */
public class Role implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	private String roleName;	// 角色名称
	private String roleCode;	// 角色编码

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}
}
