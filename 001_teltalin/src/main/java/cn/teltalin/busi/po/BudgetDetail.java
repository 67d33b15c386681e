/*
 * Holds one budget line as a serializable bean: a key, the owning budget's id, an item text, an
 * amount and a payment date.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 预算明细
 */
public class BudgetDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	/**
	 * budgetId only links this row to its parent by number; nothing in this class checks that the
	 * parent exists.
	 */
	private Integer budgetId;	// 预算单id
	private String item;	// 预算项目
	private Float amount;	// 金额
	private Date payTime;	// 付款时间

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Integer budgetId) {
		this.budgetId = budgetId;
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
	 * Jackson writes payTime through JsonDateTimeSerializer; the setter carries no annotation, so
	 * reading JSON uses whatever date handling Jackson is configured with.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}
}
