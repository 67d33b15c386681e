/*
 * Purchase record with a remark and a payId linking it to a payment, on top of the inherited id,
 * state and update time.
 */
package cn.teltalin.busi.po;

import java.util.Date;

public class Purchase extends BusiModel {
    private static final long serialVersionUID = -7985275433137835608L;

    private String remark; //备注
    /**
     * Stored as a bare Integer id rather than an object reference, so it may be null.
     */
    private Integer payId; //用来关联付款

    public Purchase(){}

    public Purchase(Integer id, Integer state, Date updateTime){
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

    public Integer getPayId() {
        return payId;
    }

    public void setPayId(Integer payId) {
        this.payId = payId;
    }
}
