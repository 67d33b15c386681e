/*
 * Carries an overtime request made of a type, a duration and its note, a requested start and end
 * pair, an actual start and end pair, and a remark, on top of the inherited id, state and update
 * time. All four dates are written to JSON through the same custom serializer on their getters.
 * The class only holds values and checks nothing, such as whether an end falls after its start.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

public class Overtime extends BusiModel {
    private static final long serialVersionUID = -7985275433137835608L;

    private String type; //加班类型
    /**
     * Kept as a String, so nothing here parses or checks it as a number, and any arithmetic on
     * durations must convert it first.
     */
    private String times; //加班时长
    private String timesRemark; //备注
    /**
     * Requested and actual periods are stored separately, so either pair may be set while the
     * other stays null.
     */
    private Date overTimeStart;  //申请时间自
    private Date overTimeEnd;   //至
    private Date realOverTimeStart; //实际时间自
    private Date realOverTimeEnd;   //至
    private String remark; //备注


    public Overtime(){}

    /**
     * Sets only the three inherited fields, and every overtime field stays null until its setter
     * is called.
     */
    public Overtime(Integer id, Integer state, Date updateTime){
        super.setId(id);
        super.setState(state);
        super.setUpdateTime(updateTime);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTimesRemark() {
        return timesRemark;
    }

    public void setTimesRemark(String timesRemark) {
        this.timesRemark = timesRemark;
    }

    @JsonSerialize(using = JsonDateTimeSerializer.class)
    public Date getOverTimeStart() {
        return overTimeStart;
    }

    public void setOverTimeStart(Date overTimeStart) {
        this.overTimeStart = overTimeStart;
    }

    @JsonSerialize(using = JsonDateTimeSerializer.class)
    public Date getOverTimeEnd() {
        return overTimeEnd;
    }

    public void setOverTimeEnd(Date overTimeEnd) {
        this.overTimeEnd = overTimeEnd;
    }

    @JsonSerialize(using = JsonDateTimeSerializer.class)
    public Date getRealOverTimeStart() {
        return realOverTimeStart;
    }

    public void setRealOverTimeStart(Date realOverTimeStart) {
        this.realOverTimeStart = realOverTimeStart;
    }

    @JsonSerialize(using = JsonDateTimeSerializer.class)
    public Date getRealOverTimeEnd() {
        return realOverTimeEnd;
    }

    public void setRealOverTimeEnd(Date realOverTimeEnd) {
        this.realOverTimeEnd = realOverTimeEnd;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
