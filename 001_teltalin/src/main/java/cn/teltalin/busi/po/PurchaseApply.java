/*
 * Purchase application record with no fields of its own beyond the inherited id, state and update
 * time.
 */
package cn.teltalin.busi.po;

import java.util.Date;

public class PurchaseApply extends BusiModel {
    private static final long serialVersionUID = -7985275433137835608L;


    public PurchaseApply(){}

    public PurchaseApply(Integer id, Integer state, Date updateTime){
        super.setId(id);
        super.setState(state);
        super.setUpdateTime(updateTime);
    }


}
