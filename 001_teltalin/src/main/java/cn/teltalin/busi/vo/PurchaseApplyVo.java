/*
 * Extends the purchase application record with a list of attachments and a list of detail lines.
 * The accessors hand out and replace the stored list objects directly.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.PurchaseApply;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购申请
 */
public class PurchaseApplyVo extends PurchaseApply {
    private static final long serialVersionUID = 7453644343630202139L;

    private List<AttachmentVo> attachList = new ArrayList<>(); // 附件列表
    /**
     * Unlike attachList this starts as null, so readers must check for null before iterating.
     */
    private List<PurchaseDetailVo> purchaseDetailList = null; // 采购申请明细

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
}
