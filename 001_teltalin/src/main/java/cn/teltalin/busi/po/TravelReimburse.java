/*
 * Travel expense claim over the inherited id, state and update time. It holds an advance amount
 * and an actual amount as Float, a remark, and a String of travel request codes. It computes no
 * difference between the two amounts, so a caller must do that and handle a null on either side.
 */
package cn.teltalin.busi.po;

import java.util.Date;

public class TravelReimburse extends BusiModel {
    private static final long serialVersionUID = -7985275433137835608L;

    private String remark;   //报销说明
    private Float advanceExpense;   //预借差旅费
    private Float actualExpense;    //实际差旅费
    /**
     * All linked travel requests share one String, and this class sets no separator or format for
     * it.
     */
    private String travelCodes; //出差申请(代码)

    public TravelReimburse(){}

    public TravelReimburse(Integer id, Integer state, Date updateTime){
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

    public Float getAdvanceExpense() {
        return advanceExpense;
    }

    public void setAdvanceExpense(Float advanceExpense) {
        this.advanceExpense = advanceExpense;
    }

    public Float getActualExpense() {
        return actualExpense;
    }

    public void setActualExpense(Float actualExpense) {
        this.actualExpense = actualExpense;
    }

    public String getTravelCodes() {
        return travelCodes;
    }

    public void setTravelCodes(String travelCodes) {
        this.travelCodes = travelCodes;
    }
}
