/*
 * Vehicle-use record over the inherited id, state and update time: car details, use and return
 * dates, odometer start and end readings, fuel and toll costs, and a remark. Both dates go to JSON
 * through the custom serializer. Distance and total cost are not stored, so the caller derives
 * them; for example, a start of 1200 and an end of 1350 give 150.
 */
package cn.teltalin.busi.po;

import cn.teltalin.utils.JsonDateTimeSerializer;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

public class UseCar extends BusiModel {
    private static final long serialVersionUID = -7985275433137835608L;

    private String remark;  //用车备注
    private String carInfo; //车辆信息
    private Date useTime;   //用车时间
    private Date returnTime;    //归还时间
    /**
     * Float wrappers may be null, and subtracting mileageStart from mileageEnd without a null
     * check would throw on unboxing.
     */
    private Float mileageStart; //起步数
    private Float mileageEnd;   //结束数
    /**
     * Fuel and toll costs are kept as two separate values, and no method adds them together.
     */
    private Float oilCost;  //油费
    private Float roadToll; //路桥费
    public UseCar(){}

    /**
     * Fills only the inherited fields, so the car, time and cost fields stay null.
     */
    public UseCar(Integer id, Integer state, Date updateTime){
        super.setId(id);
        super.setState(state);
        super.setUpdateTime(updateTime);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    @JsonSerialize(using = JsonDateTimeSerializer.class)
    public Date getUseTime() {
        return useTime;
    }

    public void setUseTime(Date useTime) {
        this.useTime = useTime;
    }

    @JsonSerialize(using = JsonDateTimeSerializer.class)
    public Date getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(Date returnTime) {
        this.returnTime = returnTime;
    }

    public Float getMileageStart() {
        return mileageStart;
    }

    public void setMileageStart(Float mileageStart) {
        this.mileageStart = mileageStart;
    }

    public Float getMileageEnd() {
        return mileageEnd;
    }

    public void setMileageEnd(Float mileageEnd) {
        this.mileageEnd = mileageEnd;
    }

    public Float getOilCost() {
        return oilCost;
    }

    public void setOilCost(Float oilCost) {
        this.oilCost = oilCost;
    }

    public Float getRoadToll() {
        return roadToll;
    }

    public void setRoadToll(Float roadToll) {
        this.roadToll = roadToll;
    }
}
