/*
 * Extends the reimbursement detail record and adds nothing.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.ReimburseDetail;

/**
 * 报销明细
 */
public class ReimburseDetailVo extends ReimburseDetail {
    private static final long serialVersionUID = 8937694027716373146L;
}
