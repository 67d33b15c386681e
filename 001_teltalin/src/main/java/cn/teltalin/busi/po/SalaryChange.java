/*
 * Records a salary change as a before and after pair. It compares the original department, post
 * and salary with the current department, post and expected salary, plus a remark and the
 * inherited id, state and update time. It has no date field of its own, so it needs no custom
 * serializer. No method compares or derives one value from another.
 */
package cn.teltalin.busi.po;

import java.util.Date;

public class SalaryChange extends BusiModel {
    private static final long serialVersionUID = -7985275433137835608L;

    private String originalDept;
    private String originalPost;
    /**
     * Float wrapper, so an unset salary is null rather than 0, and unboxing it in arithmetic would
     * throw.
     */
    private Float originalSalary;
    private String curDept;
    private String curPost;
    /**
     * The salary after the change is named expected, while the department and post after the
     * change use the cur prefix.
     */
    private Float expectedSalary;
    private String remark;

    public SalaryChange(){}

    public SalaryChange(Integer id, Integer state, Date updateTime){
        super.setId(id);
        super.setState(state);
        super.setUpdateTime(updateTime);
    }

    public String getOriginalDept() {
        return originalDept;
    }

    public void setOriginalDept(String originalDept) {
        this.originalDept = originalDept;
    }

    public String getOriginalPost() {
        return originalPost;
    }

    public void setOriginalPost(String originalPost) {
        this.originalPost = originalPost;
    }

    public Float getOriginalSalary() {
        return originalSalary;
    }

    public void setOriginalSalary(Float originalSalary) {
        this.originalSalary = originalSalary;
    }

    public String getCurDept() {
        return curDept;
    }

    public void setCurDept(String curDept) {
        this.curDept = curDept;
    }

    public String getCurPost() {
        return curPost;
    }

    public void setCurPost(String curPost) {
        this.curPost = curPost;
    }

    public Float getExpectedSalary() {
        return expectedSalary;
    }

    public void setExpectedSalary(Float expectedSalary) {
        this.expectedSalary = expectedSalary;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
