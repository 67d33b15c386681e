/*
 * Salary change view object that adds an attachment list to the SalaryChange entity.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.SalaryChange;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 调薪申请
 */
public class SalaryChangeVo extends SalaryChange {
	private static final long serialVersionUID = 1L;

	/**
	 * The list starts empty rather than null, so callers can iterate without a null check.
	 */
	private List<AttachmentVo> attachList = new ArrayList<>();	// 附件列表

	public List<AttachmentVo> getAttachList() {
		return attachList;
	}

	public void setAttachList(List<AttachmentVo> attachList) {
		this.attachList = attachList;
	}
}
