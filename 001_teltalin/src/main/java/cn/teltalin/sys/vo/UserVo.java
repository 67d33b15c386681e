/*
 * User view object that bundles the account with its role list and its employee details. Both
 * fields start null until set.
 */
package cn.teltalin.sys.vo;

import cn.teltalin.sys.po.User;

import java.util.List;

/**
 * 系统用户
 */
public class UserVo extends User {
	private static final long serialVersionUID = 1L;

	private List<RoleVo> roleList;	// 角色列表
	private EmployeeVo employeeVo;	// 员工信息

	public List<RoleVo> getRoleList() {
		return roleList;
	}

	public void setRoleList(List<RoleVo> roleList) {
		this.roleList = roleList;
	}

	public EmployeeVo getEmployeeVo() {
		return employeeVo;
	}

	public void setEmployeeVo(EmployeeVo employeeVo) {
		this.employeeVo = employeeVo;
	}
}
