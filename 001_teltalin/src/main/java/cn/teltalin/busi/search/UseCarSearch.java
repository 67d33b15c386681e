package cn.teltalin.busi.search;

/**
 * Vehicle-use search criteria that add nothing to the inherited search fields.
 */
public class UseCarSearch extends BusiModelSearch {
    private static final long serialVersionUID = -1484736096536457668L;

    public UseCarSearch(){
        super();
    }
}
