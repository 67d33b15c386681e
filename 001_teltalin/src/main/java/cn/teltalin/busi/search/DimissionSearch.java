package cn.teltalin.busi.search;

/**
 * Dimission search criteria that add nothing to the inherited search fields.
 */
public class DimissionSearch extends BusiModelSearch {
    private static final long serialVersionUID = -7102306883844065269L;
    public DimissionSearch(){
        super();
    }
}
