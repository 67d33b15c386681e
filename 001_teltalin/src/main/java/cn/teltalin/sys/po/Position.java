/*
 * Job position that belongs to an organization through orgId and has a name and a numeric level.
 * PositionVo adds the owning organization's name and an employee id, and PositionSearch filters by
 * employee id.
 */
package cn.teltalin.sys.po;

import java.io.Serializable;

/**
 * 岗位
 */
public class Position implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	private Integer orgId;	// 所属机构
	private String postName;	// 岗位名称
	private Integer postLevel;	// 岗位级别

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getPostName() {
		return postName;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public Integer getPostLevel() {
		return postLevel;
	}

	public void setPostLevel(Integer postLevel) {
		this.postLevel = postLevel;
	}
}
