/*
 * System login account holding a user name, a password field and a creation time. UserVo adds the
 * account's roles and its employee record.
 */
package cn.teltalin.sys.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统用户
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	private String userName;	// 用户名
	private String pwd;	// 密码(MD5)
	private Date createTime;	// 创建时间

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	/**
	 * Written by JsonDateTimeSerializer as yyyy-MM-dd HH:mm:ss text rather than in the mapper's
	 * default date form.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
