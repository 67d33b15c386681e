/*
 * Region node in a tree linked by parentId, the id of the enclosing region. RegionSearch carries
 * the same parentId link to select regions under one parent.
 */
package cn.teltalin.sys.po;

import java.io.Serializable;

/**
 * 地区
 */
public class Region implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	private Integer parentId;	// 上级地区
	private String regionName;	// 地区名称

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

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
}
