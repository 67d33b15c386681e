/*
 * Menu node in a tree linked by parentId. MenuVo extends it with a children list so nested menus
 * can be held together.
 */
package cn.teltalin.sys.po;

import java.io.Serializable;

/**
 * 菜单
 */
public class Menu implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	private Integer parentId;	// 上级菜单
	private String menuName;	// 菜单名称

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

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
}
