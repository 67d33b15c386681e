/*
 * Adds a file number, posting time, receiving department id and title to the shared form fields.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

/**
 * 通知公告
 */
public class Notice extends BusiModel {
	private static final long serialVersionUID = 1L;

	private String fileNum;	// 公文号
	private Date postingTime;	// 发文时间
	/**
	 * orgId is a single boxed id, so one notice holds at most one department here, and it may be
	 * null.
	 */
	private Integer orgId;	// 接收部门
	private String title;	// 标题

	public Notice(){}

	/**
	 * Populates id, state and updateTime only; the notice fields stay null.
	 */
	public Notice(Integer id, Integer state, Date updateTime){
		super.setId(id);
		super.setState(state);
		super.setUpdateTime(updateTime);
	}

	public String getFileNum() {
		return fileNum;
	}

	public void setFileNum(String fileNum) {
		this.fileNum = fileNum;
	}

	/**
	 * postingTime is written through JsonDateTimeSerializer.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getPostingTime() {
		return postingTime;
	}

	public void setPostingTime(Date postingTime) {
		this.postingTime = postingTime;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
