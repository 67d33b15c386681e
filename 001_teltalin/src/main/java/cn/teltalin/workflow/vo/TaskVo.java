/*
 * Serializable bean for one row of a task list, carrying task, process instance and definition
 * ids, the process name, business key, assignee and start and end times. Fields are set and read
 * back unchanged; both time getters send their Date through JsonDateTimeSerializer when Jackson
 * writes JSON.
 */
package cn.teltalin.workflow.vo;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 任务
 */
public class TaskVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;	// 任务id（归档列表为流程实例id）
	private String name;	// 任务名称
	private String procInstId;	// 流程实例id
	private String procDefId;	// 流程定义id
	private String processName;	// 流程名称
	/**
	 * Example.audit splits this value on # and parses the second part with Integer.valueOf, so the
	 * part after the # must be a plain integer.
	 */
	private String businessKey;	// 业务key：业务单号#业务id
	private String assignee;	// 处理人
	private Date createTime;	// 开始时间
	private Date endTime;	// 结束时间

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProcInstId() {
		return procInstId;
	}

	public void setProcInstId(String procInstId) {
		this.procInstId = procInstId;
	}

	public String getProcDefId() {
		return procDefId;
	}

	public void setProcDefId(String procDefId) {
		this.procDefId = procDefId;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * Annotated like getCreateTime, so both times share one JSON format.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
