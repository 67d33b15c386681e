/*
 * Stands alone rather than extending BusiModel, so it repeats id, state, attachment count and
 * create and update times itself but has no document code or applicant user id. It adds a title,
 * content, a toId reference and publish and effective times. With no constructor declared, Java
 * supplies the implicit no-arg one.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 知识点
 */
public class Knowledge implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	private String title;	// 主题
	private String content;	// 内容
	/**
	 * toId is just a boxed Integer; nothing in this class constrains what it refers to, and it may
	 * be null.
	 */
	private Integer toId;	// 知识点对象
	private Integer state;	// 状态
	private Date publishTime;	// 发布时间
	/**
	 * No check keeps effectiveTime after publishTime; both are plain settable fields.
	 */
	private Date effectiveTime;	// 有效时间
	private Integer attachNum;	// 附件个数
	private Date createTime;	// 创建时间
	private Date updateTime;	// 更新时间

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getToId() {
		return toId;
	}

	public void setToId(Integer toId) {
		this.toId = toId;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	/**
	 * All four Date getters carry JsonDateTimeSerializer, so every time in this bean is written in
	 * one JSON format, while setters stay unannotated.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getEffectiveTime() {
		return effectiveTime;
	}

	public void setEffectiveTime(Date effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public Integer getAttachNum() {
		return attachNum;
	}

	public void setAttachNum(Integer attachNum) {
		this.attachNum = attachNum;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
