/*
 * Adds to Role a flag for whether a given user holds it.
 */
package cn.teltalin.sys.vo;

import cn.teltalin.sys.po.Role;

/**
 * 
 * @ClassName: RoleVo
 * @Description: 角色表
 */
public class RoleVo extends Role {

	private static final long serialVersionUID = 8780342039308306613L;
	
	/**
	 * A Boolean wrapper, so null means the flag was never set.
	 */
	private Boolean isUserRole;	// 用户是否拥有该角色

	public Boolean getIsUserRole() {
		return isUserRole;
	}

	public void setIsUserRole(Boolean isUserRole) {
		this.isUserRole = isUserRole;
	}
}
