/*
 * Persistent attachment record that links a stored file to the row that owns it. The link is made
 * through a source id, type and table, and the record also holds a validity state and timestamps.
 */
package cn.teltalin.sys.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 附件
 */
public class Attachment implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	/**
	 * Together with sourceType and sourceTable this identifies the owning record. AttachmentSearch
	 * filters on sourceId, sourceType and state.
	 */
	private Integer sourceId;	// 来源id
	private Integer sourceType;	// 来源类型
	private String sourceTable;	// 来源表
	private String fileName;	// 文件名
	private String filePath;	// 文件路径
	private Integer state;	// 状态：0作废，1有效
	private String remark;	// 备注
	private Date createTime;	// 创建时间
	private Date updateTime;	// 更新时间

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSourceId() {
		return sourceId;
	}

	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public String getSourceTable() {
		return sourceTable;
	}

	public void setSourceTable(String sourceTable) {
		this.sourceTable = sourceTable;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Jackson writes this date through JsonDateTimeSerializer as yyyy-MM-dd HH:mm:ss text instead
	 * of the mapper's default date form.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * Serialized in the same yyyy-MM-dd HH:mm:ss text form as createTime.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
