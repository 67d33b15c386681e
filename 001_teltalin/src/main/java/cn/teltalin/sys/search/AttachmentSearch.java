/*
 * Attachment filter by owning source id, source type and state, alongside the paging and key
 * fields of BaseSearch.
 */
package cn.teltalin.sys.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class AttachmentSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;

	private Integer sourceId;	// 来源id
	private Integer sourceType;	// 来源类型
	/**
	 * Matches Attachment.state, whose note gives 0 for void and 1 for valid.
	 */
	private Integer state;	// 状态

	public Integer getSourceId() {
		return sourceId;
	}

	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
