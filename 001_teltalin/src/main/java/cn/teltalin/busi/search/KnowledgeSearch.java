/*
 * Knowledge query filter that adds nothing to BaseSearch's paging and key fields.
 */
package cn.teltalin.busi.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class KnowledgeSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;
}
