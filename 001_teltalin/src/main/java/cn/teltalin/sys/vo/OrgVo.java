/*
 * Organization tree node whose children list holds nested OrgVo nodes and stays null until set.
 */
package cn.teltalin.sys.vo;

import cn.teltalin.sys.po.Org;

import java.util.List;

/**
 * 机构
 */
public class OrgVo extends Org {
	private static final long serialVersionUID = 1L;

	private List<OrgVo> children;	// 下级机构

	public List<OrgVo> getChildren() {
		return children;
	}

	public void setChildren(List<OrgVo> children) {
		this.children = children;
	}
}
