/*
 * Extends the purchase detail record with its use time kept as a string, set and read directly.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.PurchaseDetail;

/**
 * 采购明细
 */
public class PurchaseDetailVo extends PurchaseDetail {
    private static final long serialVersionUID = 8937694027716373146L;

    private String useTimeStr; // 使用时间字符串

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public void setUseTimeStr(String useTimeStr) {
        this.useTimeStr = useTimeStr;
    }
}
