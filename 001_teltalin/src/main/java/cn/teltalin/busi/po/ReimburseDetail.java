/*
 * Holds one reimbursement line: key, parent reimbursement id, item text and amount, with no dates
 * and so no JSON serializer import.
 */
package cn.teltalin.busi.po;

import java.io.Serializable;

/**
 * 报销明细
 */
public class ReimburseDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	/**
	 * reimburseId links the line to its parent form by number; the class itself does not verify
	 * it.
	 */
	private Integer reimburseId;	// 报销单id
	private String item;	// 报销项目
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
