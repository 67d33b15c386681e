/*
 * Declares the workflow queries that WorkflowDaoImpl runs as MyBatis statements of the same names.
 * Deployments, process definitions, and to-do, done and filed tasks each have a list query and a
 * count query taking the same search object, so a caller can pair the rows with their total;
 * comments have only a list.
 */
package cn.teltalin.workflow.dao;

import cn.teltalin.workflow.search.CommentSearch;
import cn.teltalin.workflow.search.DeploymentSearch;
import cn.teltalin.workflow.search.ProcessDefinitionSearch;
import cn.teltalin.workflow.search.TaskSearch;
import cn.teltalin.workflow.vo.CommentVo;
import cn.teltalin.workflow.vo.DeploymentVo;
import cn.teltalin.workflow.vo.ProcessDefinitionVo;
import cn.teltalin.workflow.vo.TaskVo;

import java.util.List;

/**
 * Workflow Dao层
 * 
 * @ClassName: WorkflowDao
 */
public interface WorkflowDao {

	public abstract List<DeploymentVo> selectDeployList(DeploymentSearch deploymentSearch);

	/**
	 * The count comes back through selectOne, so a statement yielding no row gives null rather
	 * than zero.
	 */
	public abstract Long selectDeployCount(DeploymentSearch deploymentSearch);

	public abstract List<ProcessDefinitionVo> selectProcessDefinitionList(
			ProcessDefinitionSearch processDefinitionSearch);

	public abstract Long selectProcessDefinitionCount(ProcessDefinitionSearch processDefinitionSearch);

	public abstract List<TaskVo> selectTaskToDoList(TaskSearch taskSearch);

	public abstract Long selectTaskToDoCount(TaskSearch taskSearch);

	public abstract List<TaskVo> selectTaskDoneList(TaskSearch taskSearch);

	public abstract Long selectTaskDoneCount(TaskSearch taskSearch);

	public abstract List<TaskVo> selectTaskFiledList(TaskSearch taskSearch);

	public abstract Long selectTaskFiledCount(TaskSearch taskSearch);

	public abstract List<CommentVo> selectCommentList(CommentSearch commentSearch);
}
