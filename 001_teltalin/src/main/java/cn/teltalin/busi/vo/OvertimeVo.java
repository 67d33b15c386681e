/*
 * Extends the overtime record with a list of attachments and four time strings: the planned and
 * the actual start and end of the overtime. Every accessor reads or replaces its own field, and no
 * method converts between these strings and the inherited values.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.Overtime;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 加班申请
 */
public class OvertimeVo extends Overtime {
    private static final long serialVersionUID = 7453644343630202139L;

    /**
     * Starts as an empty list, not null, until setAttachList replaces it.
     */
    private List<AttachmentVo> attachList = new ArrayList<AttachmentVo>(); // 附件列表

    /**
     * The planned times come in one pair and the actual times in another, each set on its own, so
     * filling one pair leaves the other null.
     */
    private String overTimeStartStr; // 加班开始时间字符串
    private String overTimeEndStr; // 加班结束时间字符串
    private String realOverTimeStartStr; // 实际加班开始时间字符串
    private String realOverTimeEndStr; // 实际加班结束时间字符串

    public List<AttachmentVo> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachmentVo> attachList) {
        this.attachList = attachList;
    }

    public String getOverTimeStartStr() {
        return overTimeStartStr;
    }

    public void setOverTimeStartStr(String overTimeStartStr) {
        this.overTimeStartStr = overTimeStartStr;
    }

    public String getOverTimeEndStr() {
        return overTimeEndStr;
    }

    public void setOverTimeEndStr(String overTimeEndStr) {
        this.overTimeEndStr = overTimeEndStr;
    }

    public String getRealOverTimeStartStr() {
        return realOverTimeStartStr;
    }

    public void setRealOverTimeStartStr(String realOverTimeStartStr) {
        this.realOverTimeStartStr = realOverTimeStartStr;
    }

    public String getRealOverTimeEndStr() {
        return realOverTimeEndStr;
    }

    public void setRealOverTimeEndStr(String realOverTimeEndStr) {
        this.realOverTimeEndStr = realOverTimeEndStr;
    }
}
