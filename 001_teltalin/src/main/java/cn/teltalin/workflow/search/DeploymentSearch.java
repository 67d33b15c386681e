/*
 * Deployment filter that uses only BaseSearch's paging and key fields.
 */
package cn.teltalin.workflow.search;

import cn.teltalin.core.frame.base.BaseSearch;

/**
 * 部署查询条件
 */
public class DeploymentSearch extends BaseSearch {
	private static final long serialVersionUID = 1L;
}
