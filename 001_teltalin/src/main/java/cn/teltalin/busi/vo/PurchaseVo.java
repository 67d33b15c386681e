/*
 * Extends the purchase record with a list of attachments, a list of detail lines and a total
 * amount. The total is only stored here; nothing in this class computes it from the details.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.Purchase;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购申请
 */
public class PurchaseVo extends Purchase {
    private static final long serialVersionUID = 7453644343630202139L;

    private List<AttachmentVo> attachList = new ArrayList<AttachmentVo>(); // 附件列表
    /**
     * Starts as null, not as an empty list, until setPurchaseDetailList is called.
     */
    private List<PurchaseDetailVo> purchaseDetailList = null; // 采购明细

    /**
     * A boxed Float, so it stays null until set, and reading it into a float before then throws.
     */
    private Float totalAmount; // 总金额

    public List<AttachmentVo> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachmentVo> attachList) {
        this.attachList = attachList;
    }

    public List<PurchaseDetailVo> getPurchaseDetailList() {
        return purchaseDetailList;
    }

    public void setPurchaseDetailList(List<PurchaseDetailVo> purchaseDetailList) {
        this.purchaseDetailList = purchaseDetailList;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }
}
