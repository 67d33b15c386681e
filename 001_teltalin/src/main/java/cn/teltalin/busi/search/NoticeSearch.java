/*
 * Notice search criteria over the inherited search fields: an exact file number and a file-number
 * fragment, the posting time as text, the issuing org id, and a title fragment.
 */
package cn.teltalin.busi.search;

public class NoticeSearch extends BusiModelSearch {
    private static final long serialVersionUID = 5005435312985623307L;

    private String fileNum; //公文号
    private String postingTime; //发文时间
    /**
     * Integer wrapper, so it can be left null instead of holding an id such as 0.
     */
    private Integer orgId;   //发文部门
    /**
     * The exact and fragment file-number fields are separate, so both can be set at once, and
     * nothing here picks one over the other.
     */
    private String fileNumLike; //公文号模糊搜索
    private String titleLike; //标题模糊

    public NoticeSearch(){
        super();
    }

    public String getFileNum() {
        return fileNum;
    }

    public void setFileNum(String fileNum) {
        this.fileNum = fileNum;
    }

    public String getPostingTime() {
        return postingTime;
    }

    public void setPostingTime(String postingTime) {
        this.postingTime = postingTime;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public String getFileNumLike() {
        return fileNumLike;
    }

    public void setFileNumLike(String fileNumLike) {
        this.fileNumLike = fileNumLike;
    }

    public String getTitleLike() {
        return titleLike;
    }

    public void setTitleLike(String titleLike) {
        this.titleLike = titleLike;
    }
}
