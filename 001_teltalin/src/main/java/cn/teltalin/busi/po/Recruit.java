/*
 * Holds a staffing request over the inherited id, state and update time: a post name, the date the
 * post is needed, the reason, and free-text descriptions of the post, its requirements, its
 * equipment and its pay. Only the date has a custom JSON serializer, and the text fields are
 * written as they are. No method here checks or links the fields, so any combination of them may
 * be null.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

/**
 *招聘申请
 *岗位需求申请
 */
public class Recruit extends BusiModel {
    private static final long serialVersionUID = -7985275433137835608L;

    private  String postName;  //岗位名称
    /**
     * This is the only Date field, and its getter carries the serializer annotation. RecruitSearch
     * filters by post name and not by this date.
     */
    private  Date postTime;    //需求时间
    private  String remark;   //招聘原因
    private  String postComent; //岗位描述
    private  String postRequest;    //招聘人员要求
    private  String equipment;      //配备
    private  String treatment;      //待遇

    public Recruit(){}

    /**
     * Sets only the inherited id, state and update time and leaves every post field null.
     */
    public Recruit(Integer id, Integer state, Date updateTime){
        super.setId(id);
        super.setState(state);
        super.setUpdateTime(updateTime);
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    @JsonSerialize(using = JsonDateTimeSerializer.class)
    public Date getPostTime() {
        return postTime;
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPostComent() {
        return postComent;
    }

    public void setPostComent(String postComent) {
        this.postComent = postComent;
    }

    public String getPostRequest() {
        return postRequest;
    }

    public void setPostRequest(String postRequest) {
        this.postRequest = postRequest;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }
}
