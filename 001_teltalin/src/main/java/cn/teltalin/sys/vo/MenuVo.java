/*
 * Menu tree node whose children list holds nested MenuVo nodes and stays null until set.
 */
package cn.teltalin.sys.vo;

import cn.teltalin.sys.po.Menu;

import java.util.List;

/**
 * 菜单
 */
public class MenuVo extends Menu {
	private static final long serialVersionUID = 1L;

	private List<MenuVo> children;	// 下级菜单

	public List<MenuVo> getChildren() {
		return children;
	}

	public void setChildren(List<MenuVo> children) {
		this.children = children;
	}
}
