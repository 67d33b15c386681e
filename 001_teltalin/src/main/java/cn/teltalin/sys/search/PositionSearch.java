/*
 * Position filter that adds an employee id, the same field PositionVo carries.
 */
package cn.teltalin.sys.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class PositionSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private Integer empId;	// 员工id

	public Integer getEmpId() {
		return empId;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}
}
