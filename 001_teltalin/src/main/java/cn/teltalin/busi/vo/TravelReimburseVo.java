/*
 * Extends the travel reimbursement record with a list of attachments, a list of detail lines and
 * the related travel records as one string. Each accessor reads or replaces a single field, with
 * no conversion.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.TravelReimburse;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 差旅费报销
 */
public class TravelReimburseVo extends TravelReimburse {
    private static final long serialVersionUID = 7453644343630202139L;

    private List<AttachmentVo> attachList = new ArrayList<AttachmentVo>(); // 附件列表
    /**
     * Starts empty rather than null, like attachList.
     */
    private List<TravelReimburseDetailVo> detailList = new ArrayList<>();

    /**
     * One plain string rather than a list, and this class neither splits nor checks it.
     */
    private String travelIds; // 出差列表

    public List<AttachmentVo> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachmentVo> attachList) {
        this.attachList = attachList;
    }

    public List<TravelReimburseDetailVo> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<TravelReimburseDetailVo> detailList) {
        this.detailList = detailList;
    }

    public String getTravelIds() {
        return travelIds;
    }

    public void setTravelIds(String travelIds) {
        this.travelIds = travelIds;
    }
}
