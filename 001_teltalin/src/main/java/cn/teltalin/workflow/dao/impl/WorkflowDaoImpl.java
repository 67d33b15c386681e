package cn.teltalin.workflow.dao.impl;

import cn.teltalin.workflow.dao.WorkflowDao;
import cn.teltalin.workflow.search.CommentSearch;
import cn.teltalin.workflow.search.DeploymentSearch;
import cn.teltalin.workflow.search.ProcessDefinitionSearch;
import cn.teltalin.workflow.search.TaskSearch;
import cn.teltalin.workflow.vo.CommentVo;
import cn.teltalin.workflow.vo.DeploymentVo;
import cn.teltalin.workflow.vo.ProcessDefinitionVo;
import cn.teltalin.workflow.vo.TaskVo;

import java.util.List;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Workflow DaoImpl层
 * 
 * @ClassName: WorkflowDaoImpl
 */
@Repository
public class WorkflowDaoImpl implements WorkflowDao {
	/**
	 * Spring injects this field; with required set, context startup fails if no SqlSessionTemplate
	 * bean exists.
	 */
	@Autowired(required=true)
    public SqlSessionTemplate sqlSessionTemplate;
	
	/**
	 * Statement ids are built by plain concatenation, so the trailing dot is required: this prefix
	 * plus "selectDeployList" gives "cn.teltalin.workflow.vo.selectDeployList", which must match a
	 * mapped namespace and id. Being static and non-final, any reassignment changes every
	 * statement.
	 */
	private static String namespace = "cn.teltalin.workflow.vo.";

	/**
	* 查询部署列表
	*
	* @param deploymentSearch
	* @return List<DeploymentVo>
	*/
	@Override
	public List<DeploymentVo> selectDeployList(DeploymentSearch deploymentSearch) {
		// selectList yields an empty list, not null, when nothing matches.
		return sqlSessionTemplate.selectList(namespace + "selectDeployList", deploymentSearch);
	}

	/**
	* 查询部署数量
	*
	* @param deploymentSearch
	* @return Long
	*/
	@Override
	public Long selectDeployCount(DeploymentSearch deploymentSearch) {
		// selectOne returns null when the query yields no row and throws if it yields more than
		// one; callers unboxing this Long must allow for null.
		return sqlSessionTemplate.selectOne(namespace + "selectDeployCount", deploymentSearch);
	}

	/**
	* 查询流程定义列表
	*
	* @param processDefinitionSearch
	* @return List<ProcessDefinitionVo>
	*/
	@Override
	public List<ProcessDefinitionVo> selectProcessDefinitionList(
			ProcessDefinitionSearch processDefinitionSearch) {
		return sqlSessionTemplate.selectList(namespace + "selectProcessDefinitionList", processDefinitionSearch);
	}

	/**
	* 查询流程定义数量
	*
	* @param processDefinitionSearch
	* @return Long
	*/
	@Override
	public Long selectProcessDefinitionCount(ProcessDefinitionSearch processDefinitionSearch) {
		return sqlSessionTemplate.selectOne(namespace + "selectProcessDefinitionCount", processDefinitionSearch);
	}

	/**
	* 待办任务列表
	*
	* @param taskSearch
	* @return List<TaskVo>
	*/
	@Override
	public List<TaskVo> selectTaskToDoList(TaskSearch taskSearch) {
		return sqlSessionTemplate.selectList(namespace + "selectTaskToDoList", taskSearch);
	}

	/**
	* 待办任务数量
	*
	* @param taskSearch
	* @return Long
	*/
	@Override
	public Long selectTaskToDoCount(TaskSearch taskSearch) {
		return sqlSessionTemplate.selectOne(namespace + "selectTaskToDoCount", taskSearch);
	}

	/**
	* 已办任务列表
	*
	* @param taskSearch
	* @return List<TaskVo>
	*/
	@Override
	public List<TaskVo> selectTaskDoneList(TaskSearch taskSearch) {
		return sqlSessionTemplate.selectList(namespace + "selectTaskDoneList", taskSearch);
	}

	/**
	* 已办任务列表计数
	*
	* @param taskSearch
	* @return Long
	*/
	@Override
	public Long selectTaskDoneCount(TaskSearch taskSearch) {
		return sqlSessionTemplate.selectOne(namespace + "selectTaskDoneCount", taskSearch);
	}

	/**
	* 已归档列表
	*
	* @param taskSearch
	* @return List<TaskVo>
	*/
	@Override
	public List<TaskVo> selectTaskFiledList(TaskSearch taskSearch) {
		return sqlSessionTemplate.selectList(namespace + "selectTaskFiledList", taskSearch);
	}

	/**
	* 已归档列表计数
	*
	* @param taskSearch
	* @return Long
	*/
	@Override
	public Long selectTaskFiledCount(TaskSearch taskSearch) {
		return sqlSessionTemplate.selectOne(namespace + "selectTaskFiledCount", taskSearch);
	}

	/**
	* 查询审批意见
	*
	* @param commentSearch
	* @return List<CommentVo>
	*/
	@Override
	public List<CommentVo> selectCommentList(CommentSearch commentSearch) {
		return sqlSessionTemplate.selectList(namespace + "selectCommentList", commentSearch);
	}

}
