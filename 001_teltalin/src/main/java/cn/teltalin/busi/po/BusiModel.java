/*
 * Collects the fields that the form classes extending it share: key, document code, applicant user
 * id, state, attachment count, and create and update times, so each subclass declares only its own
 * fields.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 申请单公共字段
 */
public class BusiModel implements Serializable {
	/**
	 * A fixed serialVersionUID keeps the serialized form of these shared fields stable across
	 * recompiles; subclasses declare their own.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	private String code;	// 单据编号
	private Integer userId;	// 申请人用户id
	/**
	 * state is a boxed Integer with no range enforced here; unboxing a null state to int throws
	 * NullPointerException.
	 */
	private Integer state;	// 状态
	private Integer attachNum;	// 附件个数
	private Date createTime;	// 创建时间
	private Date updateTime;	// 更新时间

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public Integer getAttachNum() {
		return attachNum;
	}

	public void setAttachNum(Integer attachNum) {
		this.attachNum = attachNum;
	}

	/**
	 * Both time getters go through JsonDateTimeSerializer when Jackson writes JSON, and they
	 * return the stored Date itself, so mutating the result changes this bean.
	 */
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
