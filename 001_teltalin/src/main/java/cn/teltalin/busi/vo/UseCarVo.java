/*
 * Extends the vehicle use record with a list of attachments and the use and return times kept as
 * strings. Each accessor reads or replaces one field directly.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.UseCar;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车
 */
public class UseCarVo extends UseCar {
    private static final long serialVersionUID = 7453644343630202139L;

    /**
     * Starts empty rather than null until setAttachList replaces it.
     */
    private List<AttachmentVo> attachList = new ArrayList<AttachmentVo>(); // 附件列表

    /**
     * Both times are set separately, and nothing here orders or parses them.
     */
    private String useTimeStr; // 用车时间字符串
    private String returnTimeStr; // 归还时间字符串

    public List<AttachmentVo> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachmentVo> attachList) {
        this.attachList = attachList;
    }

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public void setUseTimeStr(String useTimeStr) {
        this.useTimeStr = useTimeStr;
    }

    public String getReturnTimeStr() {
        return returnTimeStr;
    }

    public void setReturnTimeStr(String returnTimeStr) {
        this.returnTimeStr = returnTimeStr;
    }
}
