/*
 * Organization node in a tree linked by parentId. OrgVo extends it with a children list, and
 * Position points back to it through orgId.
 */
package cn.teltalin.sys.po;

import java.io.Serializable;

/**
 * 机构
 */
public class Org implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	private Integer parentId;	// 上级机构
	private String orgName;	// 机构名称

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}
