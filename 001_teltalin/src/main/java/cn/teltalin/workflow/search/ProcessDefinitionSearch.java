package cn.teltalin.workflow.search;

import cn.teltalin.core.frame.base.BaseSearch;

public class ProcessDefinitionSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;
}
