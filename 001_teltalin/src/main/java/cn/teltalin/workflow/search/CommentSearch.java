/*
 * Approval comment filter by process instance id, kept as a String like CommentVo's procInstId.
 */
package cn.teltalin.workflow.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class CommentSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private String procInstId;	// 流程实例id

	public String getProcInstId() {
		return procInstId;
	}

	public void setProcInstId(String procInstId) {
		this.procInstId = procInstId;
	}
}
