/*
 * Extends the shared form fields with contract data: a name, a contract code kept apart from the
 * inherited document code, two parties, an amount, and signing and effective dates.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

/**
 * 合同信息
 */
public class Contract extends BusiModel {
	private static final long serialVersionUID = 1L;

	private String contractName;	// 合同名称
	/**
	 * contractCode is separate from the inherited code field; nothing here keeps the two equal.
	 */
	private String contractCode;	// 合同编号
	private String firstParty;	// 甲方
	private String secondParty;	// 乙方
	private Float contractAmount;	// 合同金额
	private Date signDate;	// 签订日期
	private Date effectDate;	// 生效日期

	/**
	 * Needed explicitly because declaring the three-argument constructor removes Java's implicit
	 * default, and reflective instantiation such as Jackson's relies on a no-arg constructor.
	 */
	public Contract(){}

	/**
	 * Sets only id, state and updateTime through the inherited setters; every other field stays
	 * null, e.g. new Contract(5, 2, now) has a null contractName and a null userId.
	 */
	public Contract(Integer id, Integer state, Date updateTime){
		super.setId(id);
		super.setState(state);
		super.setUpdateTime(updateTime);
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getFirstParty() {
		return firstParty;
	}

	public void setFirstParty(String firstParty) {
		this.firstParty = firstParty;
	}

	public String getSecondParty() {
		return secondParty;
	}

	public void setSecondParty(String secondParty) {
		this.secondParty = secondParty;
	}

	public Float getContractAmount() {
		return contractAmount;
	}

	public void setContractAmount(Float contractAmount) {
		this.contractAmount = contractAmount;
	}

	/**
	 * Both contract dates use JsonDateTimeSerializer on output only; their setters are
	 * unannotated.
	 */
	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getSignDate() {
		return signDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	@JsonSerialize(using = JsonDateTimeSerializer.class)
	public Date getEffectDate() {
		return effectDate;
	}

	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}
}
