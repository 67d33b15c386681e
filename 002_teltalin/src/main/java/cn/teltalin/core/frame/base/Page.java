/*
 * Generic serializable holder for one page of query results: page number, page size, the total row
 * count over all pages and the rows of the current page. It does no paging arithmetic; whoever
 * builds it must set each field, and unset fields stay null.
 */
package cn.teltalin.core.frame.base;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果
 */
public class Page<T> implements Serializable {
	private static final long serialVersionUID = 2948536180751365312L;

	private Integer page;	// 当前页
	private Integer rows;	// 每页条数
	private Long total;	// 总条数
	private List<T> rowsObject;	// 当前页数据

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

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public List<T> getRowsObject() {
		return rowsObject;
	}

	public void setRowsObject(List<T> rowsObject) {
		this.rowsObject = rowsObject;
	}
}
