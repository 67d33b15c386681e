/*
 * Budget view object that bundles the budget entity with its attachments and its detail rows.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.Budget;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 预算申请
 */
public class BudgetVo extends Budget {
	private static final long serialVersionUID = 1L;

	/**
	 * Both lists start empty rather than null, so callers can iterate or add at once. A setter can
	 * still replace either list, including with null.
	 */
	private List<AttachmentVo> attachList = new ArrayList<>();	// 附件列表
	private List<BudgetDetailVo> detailList = new ArrayList<>();	// 预算明细

	public List<AttachmentVo> getAttachList() {
		return attachList;
	}

	public void setAttachList(List<AttachmentVo> attachList) {
		this.attachList = attachList;
	}

	public List<BudgetDetailVo> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<BudgetDetailVo> detailList) {
		this.detailList = detailList;
	}
}
