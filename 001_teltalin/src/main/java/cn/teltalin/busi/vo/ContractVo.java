/*
 * Extends the contract record with view data: a list of attachments, plus the signing and
 * effective dates kept as strings beside the inherited fields. Each accessor reads or replaces one
 * field directly, with no conversion.
 */
package cn.teltalin.busi.vo;

import cn.teltalin.busi.po.Contract;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同信息
 */
public class ContractVo extends Contract {
    private static final long serialVersionUID = 7453644343630202139L;

    /**
     * Starts as an empty list, so it is never null unless setAttachList stores null.
     */
    private List<AttachmentVo> attachList = new ArrayList<>(); // 附件列表

    private String signDateStr; // 签订日期字符串
    private String effectDateStr; // 生效日期字符串

    public List<AttachmentVo> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachmentVo> attachList) {
        this.attachList = attachList;
    }

    public String getSignDateStr() {
        return signDateStr;
    }

    public void setSignDateStr(String signDateStr) {
        this.signDateStr = signDateStr;
    }

    public String getEffectDateStr() {
        return effectDateStr;
    }

    public void setEffectDateStr(String effectDateStr) {
        this.effectDateStr = effectDateStr;
    }
}
