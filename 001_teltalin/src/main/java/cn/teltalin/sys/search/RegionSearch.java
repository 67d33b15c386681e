/*
 * Region filter that carries a parent region id, the same link Region keeps in its parentId field.
 */
package cn.teltalin.sys.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class RegionSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private Integer parentId;	// 上级地区

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
}
