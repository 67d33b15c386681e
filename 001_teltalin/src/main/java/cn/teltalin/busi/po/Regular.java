/*
 * Record holding a regularTime date and a remark on top of the inherited id, state and update
 * time. The date is written to JSON through the custom serializer.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

public class Regular extends BusiModel {
    private static final long serialVersionUID = -7985275433137835608L;

    /**
     * The getter below is the only place its JSON output format is set, and the setter stores the
     * given Date reference directly.
     */
    private Date regularTime;
    private String remark;

    public Regular(){}

    public Regular(Integer id, Integer state, Date updateTime){
        super.setId(id);
        super.setState(state);
        super.setUpdateTime(updateTime);
    }

    @JsonSerialize(using = JsonDateTimeSerializer.class)
    public Date getRegularTime() {
        return regularTime;
    }

    public void setRegularTime(Date regularTime) {
        this.regularTime = regularTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
