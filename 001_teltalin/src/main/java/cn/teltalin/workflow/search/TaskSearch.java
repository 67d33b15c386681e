/*
 * Task filter that adds one Integer user id to BaseSearch's paging and key fields.
 */
package cn.teltalin.workflow.search;

import cn.teltalin.core.frame.base.BaseSearch;

/**
 * 任务查询条件
 */
public class TaskSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private Integer userId;	// 任务处理人/流程发起人用户id

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
