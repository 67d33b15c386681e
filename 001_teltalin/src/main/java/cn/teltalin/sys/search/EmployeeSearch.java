/*
 * Employee filter by linked system user id or by mobile phone number, alongside the paging and key
 * fields inherited from BaseSearch.
 */
package cn.teltalin.sys.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class EmployeeSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private Integer userId;	// 系统用户id
	private String mobilePhone;	// 手机号码

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
}
