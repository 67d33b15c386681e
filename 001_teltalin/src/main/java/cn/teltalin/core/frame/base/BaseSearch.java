/*
 * Base for every query filter: it holds a page number, a page size, a paging switch and an array
 * of keys. getOffset turns page and size into the first row to fetch.
 */
package cn.teltalin.core.frame.base;

import java.io.Serializable;

/**
 * 查询条件基类：分页参数与主键集合
 */
public class BaseSearch implements Serializable {
	private static final long serialVersionUID = 6523571428945310723L;

	private Integer page = 1;	// 当前页
	private Integer rows = 10;	// 每页条数
	/**
	 * Off by default, so a filter asks for paging only when this is set to true.
	 */
	private Boolean isPage = false;	// 是否分页
	private String[] ids;	// 主键集合

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}

	public Boolean getIsPage() {
		return isPage;
	}

	public void setIsPage(Boolean isPage) {
		this.isPage = isPage;
	}

	public String[] getIds() {
		return ids;
	}

	public void setIds(String[] ids) {
		this.ids = ids;
	}

	/**
	 * 分页查询的起始行
	 */
	public Integer getOffset() {
		// Page numbers start at 1, so page 3 with rows 10 gives (3 - 1) * 10 = 20, the offset of
		// the 21st row. A null page or rows throws on unboxing.
		return (page - 1) * rows;
	}
}
