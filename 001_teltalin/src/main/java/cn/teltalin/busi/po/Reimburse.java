/*
 * Reimbursement record with no fields of its own beyond the inherited id, state and update time.
 */
package cn.teltalin.busi.po;

import java.util.Date;

public class Reimburse extends BusiModel {
    private static final long serialVersionUID = -7985275433137835608L;
    public Reimburse(){}

    public Reimburse(Integer id, Integer state, Date updateTime){
        super.setId(id);
        super.setState(state);
        super.setUpdateTime(updateTime);
    }

}
