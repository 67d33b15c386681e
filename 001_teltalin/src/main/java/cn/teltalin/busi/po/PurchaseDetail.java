/*
 * Holds one purchase line that can point to both a purchase application and a purchase order, with
 * applicant name and department kept as text, plus an item, an amount and a use time.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 采购明细
 */
public class PurchaseDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	/**
	 * applyId and purchaseId are independent boxed ids; either may be null, and nothing here
	 * requires them to agree.
	 */
	private Integer applyId;	// 申购单id
	private Integer purchaseId;	// 采购单id
	/**
	 * applyName and applyDept are plain strings rather than ids, so this class holds no link to a
	 * user or department record.
	 */
	private String applyName;	// 申请人
	private String applyDept;	// 申请部门
	private String item;	// 物品
	private Float amount;	// 金额
	private Date useTime;	// 使用时间

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getApplyId() {
		return applyId;
	}

	public void setApplyId(Integer applyId) {
		this.applyId = applyId;
	}

	public Integer getPurchaseId() {
		return purchaseId;
	}

	public void setPurchaseId(Integer purchaseId) {
		this.purchaseId = purchaseId;
	}

	public String getApplyName() {
		return applyName;
	}

	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}

	public String getApplyDept() {
		return applyDept;
	}

	public void setApplyDept(String applyDept) {
		this.applyDept = applyDept;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public Float getAmount() {
		return amount;
	}

	public void setAmount(Float amount) {
		this.amount = amount;
	}

	/**
	 * useTime is written by Jackson through JsonDateTimeSerializer and returned as the same
	 * mutable Date.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getUseTime() {
		return useTime;
	}

	public void setUseTime(Date useTime) {
		this.useTime = useTime;
	}
}
