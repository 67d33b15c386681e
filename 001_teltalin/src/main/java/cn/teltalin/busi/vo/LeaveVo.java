/*
 * Extends the leave record with a list of attachments and the leave start and end times kept as
 * strings. The accessors only read or replace fields and do no parsing or checks.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.Leave;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假申请
 */
public class LeaveVo extends Leave {
    private static final long serialVersionUID = 7453644343630202139L;

    /**
     * Starts as an empty list, so callers can add to it without a null check until a setter
     * replaces it.
     */
    private List<AttachmentVo> attachList = new ArrayList<AttachmentVo>(); // 附件列表

    /**
     * Kept separate from the inherited time values, so nothing here keeps the two forms in step.
     */
    private String leaveTimeStartStr; // 开始时间字符串
    private String leaveTimeEndStr; // 结束时间字符串

    public List<AttachmentVo> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachmentVo> attachList) {
        this.attachList = attachList;
    }

    public String getLeaveTimeStartStr() {
        return leaveTimeStartStr;
    }

    public void setLeaveTimeStartStr(String leaveTimeStartStr) {
        this.leaveTimeStartStr = leaveTimeStartStr;
    }

    public String getLeaveTimeEndStr() {
        return leaveTimeEndStr;
    }

    public void setLeaveTimeEndStr(String leaveTimeEndStr) {
        this.leaveTimeEndStr = leaveTimeEndStr;
    }
}
