/*
 * Extends the travel request record with a list of attachments and the travel start and end times
 * kept as strings. The accessors do no parsing, so keeping the strings consistent with the
 * inherited times is up to the callers.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.Travel;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 差旅申请
 */
public class TravelVo extends Travel {
    private static final long serialVersionUID = 7453644343630202139L;

    /**
     * Starts as an empty list, so it is not null until a setter stores null.
     */
    private List<AttachmentVo> attachList = new ArrayList<AttachmentVo>(); // 附件列表

    /**
     * Start and end are set on their own, and nothing here checks that the start comes before the
     * end.
     */
    private String travelTimeStartStr; // 出差开始时间字符串
    private String travelTimeEndStr; // 出差结束时间字符串

    public List<AttachmentVo> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachmentVo> attachList) {
        this.attachList = attachList;
    }

    public String getTravelTimeStartStr() {
        return travelTimeStartStr;
    }

    public void setTravelTimeStartStr(String travelTimeStartStr) {
        this.travelTimeStartStr = travelTimeStartStr;
    }

    public String getTravelTimeEndStr() {
        return travelTimeEndStr;
    }

    public void setTravelTimeEndStr(String travelTimeEndStr) {
        this.travelTimeEndStr = travelTimeEndStr;
    }
}
