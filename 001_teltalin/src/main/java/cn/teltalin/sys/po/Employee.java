/*
 * Employee record tied to a system account by userId, holding name, mobile phone and the birthday,
 * hire, leave and creation dates. Each date getter goes through JsonDateTimeSerializer, so JSON
 * always shows full date-time text, even for day-only values.
 */
package cn.teltalin.sys.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 员工
 */
public class Employee implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	/**
	 * Refers to a User id, and EmployeeSearch can look an employee up by this value or by mobile
	 * phone.
	 */
	private Integer userId;	// 系统用户id
	private String realName;	// 姓名
	private String mobilePhone;	// 手机号码
	private Date birthday;	// 生日
	private Date inductionTime;	// 入职时间
	private Date departureTime;	// 离职时间
	private Date createTime;	// 创建时间

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	/**
	 * A birthday stored at midnight comes out as, for example, 1990-05-01 00:00:00, because the
	 * serializer always prints the time part.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getInductionTime() {
		return inductionTime;
	}

	public void setInductionTime(Date inductionTime) {
		this.inductionTime = inductionTime;
	}

	/**
	 * Serialized the same way as the other dates. EmployeeVo adds a separate departureTimeStr
	 * string beside it.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
