/*
 * Serializable bean carrying one process definition's id, name, key, version, deployment id and
 * the names of its process and diagram resources, each set and read back unchanged. It has no date
 * fields and therefore no custom JSON serializer, unlike the deployment and task beans.
 */
package cn.teltalin.workflow.vo;

import java.io.Serializable;

/**
 * 流程定义
 */
public class ProcessDefinitionVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;	// 流程定义id
	private String name;	// 名称
	private String key;	// 流程key
	/**
	 * Boxed Integer, so an unset version stays null instead of reading as zero.
	 */
	private Integer version;	// 版本
	private String deploymentId;	// 部署id
	private String resourceName;	// 流程文件
	private String dgrmResourceName;	// 流程图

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

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getDeploymentId() {
		return deploymentId;
	}

	public void setDeploymentId(String deploymentId) {
		this.deploymentId = deploymentId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getDgrmResourceName() {
		return dgrmResourceName;
	}

	public void setDgrmResourceName(String dgrmResourceName) {
		this.dgrmResourceName = dgrmResourceName;
	}
}
