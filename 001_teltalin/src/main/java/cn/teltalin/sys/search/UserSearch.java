/*
 * User filter that adds a user name to BaseSearch's paging and key fields.
 */
package cn.teltalin.sys.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class UserSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private String userName;	// 用户名

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
