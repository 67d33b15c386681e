/*
 * Holds the current user object in a Serializable wrapper, so it can be stored wherever
 * serialization is needed.
 */
package cn.teltalin.sys.common;

import cn.teltalin.sys.vo.UserVo;

import java.io.Serializable;

/**
 * session信息
 */
public class SessionInfo implements Serializable{
	private static final long serialVersionUID = -6690193385496453902L;
	
	private UserVo user;

	public UserVo getUser() {
		return user;
	}

	public void setUser(UserVo user) {
		this.user = user;
	}
}
