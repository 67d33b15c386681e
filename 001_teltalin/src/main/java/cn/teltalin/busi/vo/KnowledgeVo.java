/*
 * Knowledge view object that bundles the entity with its attachments and a text form of its
 * effective time.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.Knowledge;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点
 */
public class KnowledgeVo extends Knowledge {
	private static final long serialVersionUID = 1L;

	/**
	 * The list starts empty rather than null, so callers can iterate or add at once. setAttachList
	 * can still replace it with null.
	 */
	private List<AttachmentVo> attachList = new ArrayList<>();	// 附件列表
	private String effectiveTimeStr;	// 有效时间字符串

	public List<AttachmentVo> getAttachList() {
		return attachList;
	}

	public void setAttachList(List<AttachmentVo> attachList) {
		this.attachList = attachList;
	}

	public String getEffectiveTimeStr() {
		return effectiveTimeStr;
	}

	public void setEffectiveTimeStr(String effectiveTimeStr) {
		this.effectiveTimeStr = effectiveTimeStr;
	}
}
