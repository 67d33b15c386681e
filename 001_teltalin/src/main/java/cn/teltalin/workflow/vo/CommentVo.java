/*
 * Approval comment view object that holds the comment, task and process instance ids, the
 * commenter, the time and the message text. Every id here is a String, and the time is written as
 * yyyy-MM-dd HH:mm:ss text through JsonDateTimeSerializer.
 */
package cn.teltalin.workflow.vo;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 审批意见
 */
public class CommentVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;	// 批注id
	private String taskId;	// 任务id
	private String procInstId;	// 流程实例id
	/**
	 * A String here, while User.id and TaskSearch.userId are Integer. Values must therefore be
	 * converted when matching a commenter to a user.
	 */
	private String userId;	// 批注人用户id
	private Date time;	// 批注时间
	private String message;	// 批注内容

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getProcInstId() {
		return procInstId;
	}

	public void setProcInstId(String procInstId) {
		this.procInstId = procInstId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Printed in the JVM's default time zone, so the same instant can show a different clock time
	 * on servers set to different zones.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
