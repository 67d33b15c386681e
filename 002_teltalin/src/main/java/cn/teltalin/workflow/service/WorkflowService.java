/*
 * Declares the workflow operations the rest of the program calls: deploying and deleting process
 * definition files, paging deployments, definitions and tasks, starting processes for a business
 * record, auditing tasks, and reading diagrams and comments.
 */
package cn.teltalin.workflow.service;

import cn.teltalin.core.frame.base.Page;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.workflow.search.DeploymentSearch;
import cn.teltalin.workflow.search.ProcessDefinitionSearch;
import cn.teltalin.workflow.search.TaskSearch;
import cn.teltalin.workflow.vo.CommentVo;
import cn.teltalin.workflow.vo.DeploymentVo;
import cn.teltalin.workflow.vo.ProcessDefinitionVo;
import cn.teltalin.workflow.vo.TaskVo;

import java.io.InputStream;
import java.util.List;

/**
 * 工作流接口类 <br/>
 */
public interface WorkflowService {

    Result deploy(InputStream inputStream, String fileName, String category);

    Page<DeploymentVo> getDeployPage(DeploymentSearch deploymentSearch);

    Page<ProcessDefinitionVo> getProcessDefinitionPage(ProcessDefinitionSearch processDefinitionSearch);

    Result getDiagramByDeployId(String deployId);

    Result getDiagram(String processDefinitionId, String procInstId);

    /**
     * There are two overloads: this one names the process definition key, while the next takes
     * only the business code, business id and the user for the next task.
     */
    Result startProcess(String processDefinitionKey, String busiCode, Integer busiId, Integer nextTaskUserId);

    Result startProcess(String busiCode, Integer busiId, Integer nextTaskUserId);

    Page<TaskVo> getTaskToDoPage(TaskSearch taskSearch);

    Page<TaskVo> getTaskDonePage(TaskSearch taskSearch);

    Page<TaskVo> getTaskFiledPage(TaskSearch taskSearch);

    Result getTaskInfo(String taskId);

    /**
     * Takes the task, the business record it belongs to, the opinion text, an action code and the
     * auditing user's id.
     */
    Result audit(String taskId, String busiCode, Integer busiId, String approvalOpinion, Integer action, Integer auditUserId);

    List<CommentVo> getCommentListByProcInstId(String procInstId);

    Result getDiagramByBusinessKey(String businessKey);

    Result getCommentListByBusinessKey(String businessKey);

    Result delDeploy(String deploymentId);
}
