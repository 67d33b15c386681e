package cn.teltalin.busi.search;

/**
 * Recruit search criteria that add one post-name fragment, with no filter for the Recruit record's
 * date or text fields.
 */
public class RecruitSearch extends BusiModelSearch {
    private static final long serialVersionUID = -1484736096536457668L;

    private String postNameLike;

    public RecruitSearch(){
        super();
    }

    public String getPostNameLike() {
        return postNameLike;
    }

    public void setPostNameLike(String postNameLike) {
        this.postNameLike = postNameLike;
    }
}
