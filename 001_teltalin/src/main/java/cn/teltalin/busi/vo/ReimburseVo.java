/*
 * Extends the reimbursement record with a list of attachments and a list of detail lines. Both
 * lists start empty, and the accessors return or replace the stored lists directly.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.Reimburse;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销
 */
public class ReimburseVo extends Reimburse {
    private static final long serialVersionUID = 7453644343630202139L;

    private List<AttachmentVo> attachList = new ArrayList<>(); // 附件列表
    /**
     * Starts empty rather than null, so a reimbursement with no details can be iterated without a
     * check.
     */
    private List<ReimburseDetailVo> detailList = new ArrayList<>();

    public List<AttachmentVo> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachmentVo> attachList) {
        this.attachList = attachList;
    }

    public List<ReimburseDetailVo> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ReimburseDetailVo> detailList) {
        this.detailList = detailList;
    }
}
