/*
 * Holds a missed-clock record: a time and a remark on top of the inherited id, state and update
 * time, with the time written to JSON through a custom serializer.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

public class MissClock extends BusiModel {
    private static final long serialVersionUID = -2733854633425998678L;

    private Date missTime; //补卡时间
    private String remark; //说明

    public MissClock(){}

    public MissClock(Integer id, Integer state, Date updateTime){
        super.setId(id);
        super.setState(state);
        super.setUpdateTime(updateTime);
    }

    /**
     * The annotation affects only how Jackson writes this property; setMissTime stores the given
     * Date and does no conversion of its own.
     */
    @JsonSerialize(using = JsonDateTimeSerializer.class)
    public Date getMissTime() {
        return missTime;
    }

    public void setMissTime(Date missTime) {
        this.missTime = missTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
