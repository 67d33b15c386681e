/*
 * Process definition filter that uses only BaseSearch's paging and key fields.
 */
package cn.teltalin.workflow.search;

import cn.teltalin.core.frame.base.BaseSearch;

/**
 * 流程定义查询条件
 */
public class ProcessDefinitionSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;
}
