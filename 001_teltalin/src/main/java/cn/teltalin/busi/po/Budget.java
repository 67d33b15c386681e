/*
 * Budget record with no fields of its own; its second constructor fills the id, state and update
 * time through inherited setters.
 */
package cn.teltalin.busi.po;

import java.util.Date;

public class Budget extends BusiModel {
    private static final long serialVersionUID = -7985275433137835608L;

    public Budget(){}

    public Budget(Integer id, Integer state, Date updateTime){
        super.setId(id);
        super.setState(state);
        super.setUpdateTime(updateTime);
    }
}
