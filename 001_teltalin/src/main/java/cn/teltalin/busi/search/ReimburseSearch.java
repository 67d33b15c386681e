package cn.teltalin.busi.search;

/**
 * Reimbursement search criteria that add nothing to the inherited search fields.
 */
public class ReimburseSearch extends BusiModelSearch {
    private static final long serialVersionUID = -1484736096536457668L;

    public ReimburseSearch(){
        super();
    }
}
