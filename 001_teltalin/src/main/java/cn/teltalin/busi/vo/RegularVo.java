/*
 * Confirmation view object that bundles the entity with its attachments and a text form of the
 * planned confirmation date.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.Regular;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 转正申请
 */
public class RegularVo extends Regular {
	private static final long serialVersionUID = 1L;

	/**
	 * The list starts empty rather than null, so callers can iterate or add at once. setAttachList
	 * can still replace it with null.
	 */
	private List<AttachmentVo> attachList = new ArrayList<>();	// 附件列表
	private String regularTimeStr;	// 拟转正时间字符串

	public List<AttachmentVo> getAttachList() {
		return attachList;
	}

	public void setAttachList(List<AttachmentVo> attachList) {
		this.attachList = attachList;
	}

	public String getRegularTimeStr() {
		return regularTimeStr;
	}

	public void setRegularTimeStr(String regularTimeStr) {
		this.regularTimeStr = regularTimeStr;
	}
}
