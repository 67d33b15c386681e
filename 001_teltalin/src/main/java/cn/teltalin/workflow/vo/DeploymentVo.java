/*
 * Serializable bean that carries one process deployment's id, name, category and deploy time
 * between layers through plain getters and setters. Only the deploy time getter is annotated, so
 * Jackson formats that field through JsonDateTimeSerializer while the other fields serialize by
 * default.
 */
package cn.teltalin.workflow.vo;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 流程部署
 */
public class DeploymentVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;	// 部署id
	private String name;	// 名称
	private String category;	// 分类
	private Date deployTime;	// 部署时间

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

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getDeployTime() {
		return deployTime;
	}

	public void setDeployTime(Date deployTime) {
		this.deployTime = deployTime;
	}
}
