/*
 * Payment view object that bundles the entity with its attachments and a string of linked purchase
 * order ids.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.Payment;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款申请
 */
public class PaymentVo extends Payment {
	private static final long serialVersionUID = 1L;

	/**
	 * The list starts empty rather than null, so callers can iterate or add at once. setAttachList
	 * can still replace it with null.
	 */
	private List<AttachmentVo> attachList = new ArrayList<>();	// 附件列表
	private String purchaseIds;	// 关联采购单id列表

	public List<AttachmentVo> getAttachList() {
		return attachList;
	}

	public void setAttachList(List<AttachmentVo> attachList) {
		this.attachList = attachList;
	}

	public String getPurchaseIds() {
		return purchaseIds;
	}

	public void setPurchaseIds(String purchaseIds) {
		this.purchaseIds = purchaseIds;
	}
}
