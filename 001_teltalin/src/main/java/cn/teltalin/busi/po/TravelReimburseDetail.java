/*
 * Holds one travel reimbursement line: the parent reimbursement id, departure and arrival times, a
 * cost item and an amount.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

/**
 * 出差报销明细
 */
public class TravelReimburseDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	private Integer reimburseId;	// 出差报销单id
	private Date departureTime;	// 出发时间
	private Date arrivalTime;	// 到达时间
	private String item;	// 费用项目
	/**
	 * amount is a boxed Float and may be null; unboxing a null amount, for example while summing
	 * lines, throws NullPointerException.
	 */
	private Float amount;	// 金额

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getReimburseId() {
		return reimburseId;
	}

	public void setReimburseId(Integer reimburseId) {
		this.reimburseId = reimburseId;
	}

	/**
	 * Both times go through JsonDateTimeSerializer when written as JSON, and nothing here checks
	 * that arrival follows departure; the getters return the stored Date objects themselves.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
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
}
