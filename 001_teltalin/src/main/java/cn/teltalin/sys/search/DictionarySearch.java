/*
 * Dictionary filter that uses only BaseSearch's paging and key fields.
 */
package cn.teltalin.sys.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class DictionarySearch extends BaseSearch {
	private static final long serialVersionUID = 1L;
}
