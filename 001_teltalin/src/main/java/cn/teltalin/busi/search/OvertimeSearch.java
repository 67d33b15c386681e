/*
 * Query filter that adds no fields to the shared application-form criteria of BusiModelSearch.
 */
package cn.teltalin.busi.search;

public class OvertimeSearch extends BusiModelSearch {
	private static final long serialVersionUID = 1L;
}
