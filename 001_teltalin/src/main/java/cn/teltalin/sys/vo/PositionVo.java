/*
 * Position view object that adds an employee id and the owning organization's name beside the
 * orgId inherited from Position.
 */
package cn.teltalin.sys.vo;

import cn.teltalin.sys.po.Position;

/**
 * 岗位
 */
public class PositionVo extends Position {
	private static final long serialVersionUID = 1L;

	private Integer empId;	// 员工id
	private String orgName;	// 所属机构名称

	public Integer getEmpId() {
		return empId;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}
