/*
 * Missed-clock view object that bundles the entity with its attachments and a text form of the
 * make-up clock time.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.MissClock;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 漏打卡申请
 */
public class MissClockVo extends MissClock {
	private static final long serialVersionUID = 1L;

	/**
	 * The list starts empty rather than null, so callers can iterate or add at once. setAttachList
	 * can still replace it with null.
	 */
	private List<AttachmentVo> attachList = new ArrayList<>();	// 附件列表
	private String missTimeStr;	// 补卡时间字符串

	public List<AttachmentVo> getAttachList() {
		return attachList;
	}

	public void setAttachList(List<AttachmentVo> attachList) {
		this.attachList = attachList;
	}

	public String getMissTimeStr() {
		return missTimeStr;
	}

	public void setMissTimeStr(String missTimeStr) {
		this.missTimeStr = missTimeStr;
	}
}
