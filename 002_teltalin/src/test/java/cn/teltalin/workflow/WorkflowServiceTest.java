/*
 * Runs the leave and missed-clock approval processes end to end on the Activiti engine:
 * deployment, starting from saved bills, to-do, done and filed task pages, auditing with each
 * action, and diagrams. setUp builds one organisation with applicant, manager and director at post
 * levels 1, 3 and 5, plus a level-4 employee elsewhere, deploys the leave process under key Leave
 * and logs in as applicant. Bills link to process instances through the business key code + "#" +
 * id. The helpers log in as the acting user before each call, since the service fails once the
 * session is gone.
 */
package cn.teltalin.workflow;

import static org.junit.Assert.*;

import cn.teltalin.BaseTest;
import cn.teltalin.Example;
import cn.teltalin.busi.service.LeaveService;
import cn.teltalin.busi.service.MissClockService;
import cn.teltalin.busi.vo.LeaveVo;
import cn.teltalin.busi.vo.MissClockVo;
import cn.teltalin.core.frame.base.Page;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.vo.UserVo;
import cn.teltalin.workflow.search.DeploymentSearch;
import cn.teltalin.workflow.search.ProcessDefinitionSearch;
import cn.teltalin.workflow.search.TaskSearch;
import cn.teltalin.workflow.service.WorkflowService;
import cn.teltalin.workflow.vo.CommentVo;
import cn.teltalin.workflow.vo.DeploymentVo;
import cn.teltalin.workflow.vo.ProcessDefinitionVo;
import cn.teltalin.workflow.vo.TaskVo;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.activiti.bpmn.model.GraphicInfo;
import org.activiti.engine.impl.identity.Authentication;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.RuntimeService;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class WorkflowServiceTest extends BaseTest {
	@Autowired
	private WorkflowService workflowService;
	@Autowired
	private LeaveService leaveService;
	@Autowired
	private MissClockService missClockService;
	@Autowired
	private RepositoryService repositoryService;
	@Autowired
	private RuntimeService runtimeService;

	/**
	 * Rebuilt by setUp before every test.
	 */
	private UserVo applicant, manager, director;

	@Before
	public void setUp() throws Exception {
		Integer orgId = addOrg("研发部");
		applicant = addEmployee("张三", "13900000001", addPost(orgId, "工程师", 1) + "");
		manager = addEmployee("李四", "13900000002", addPost(orgId, "部门经理", 3) + "");
		director = addEmployee("王五", "13900000003", addPost(orgId, "总监", 5) + "");
		// Level 4 sits between manager and director, so choosing this employee would expose a
		// superior lookup that crosses organisations.
		addEmployee("赵六", "13900000004", addPost(addOrg("财务部"), "财务总监", 4) + "");
		// Builds a process archive for key Leave and deploys it under name leave.zip and category
		// 请假.
		assertTrue(workflowService.deploy(Example.leaveProcessZip("Leave"), "leave.zip", "请假").isSuccess());
		login(applicant);
	}

	/** 申请人保存请假单并发起流程，部门审批交给部门经理 */
	private LeaveVo startLeave(float leaveHours) {
		LeaveVo leaveVo = new LeaveVo();
		leaveVo.setUserId(applicant.getId());
		leaveVo.setType("事假");
		leaveVo.setLeaveTimeStartStr("2026-12-21 09:00:00");
		leaveVo.setLeaveTimeEndStr("2026-12-22 18:00:00");
		leaveVo.setLeaveHours(leaveHours);
		leaveVo.setRemark("家中有事");
		// Saving fills the bill's code and id, which make up the business key.
		assertTrue(leaveService.save(leaveVo).isSuccess());
		login(applicant);
		// The manager's id is the first handler, so the department audit task lands with the
		// manager.
		Result result = workflowService.startProcess(leaveVo.getCode(), leaveVo.getId(), manager.getId());
		assertEquals("启动成功", result.getMsg());
		return leaveVo;
	}

	/**
	 * Returns the first row of the user's to-do page, or null when it is empty.
	 */
	private TaskVo toDo(UserVo userVo) {
		TaskSearch taskSearch = new TaskSearch();
		taskSearch.setUserId(userVo.getId());
		List<TaskVo> list = workflowService.getTaskToDoPage(taskSearch).getRowsObject();
		return list.isEmpty() ? null : list.get(0);
	}

	/** 审批人登录后审批其第一条待办，返回审批后的单据状态 */
	private Integer audit(UserVo auditor, LeaveVo leaveVo, String comment, int action) {
		login(auditor);
		TaskVo task = toDo(auditor);
		// Confirms that the task picked belongs to this bill.
		assertEquals(leaveVo.getCode() + "#" + leaveVo.getId(), task.getBusinessKey());
		assertTrue(workflowService.audit(task.getId(), leaveVo.getCode(), leaveVo.getId(), comment, action, null).isSuccess());
		// Returns the bill state so callers can check each action's effect.
		return leaveService.getVoById(leaveVo.getId()).getState();
	}

	@Test
	public void deployPagesDiagramAndDelete() throws Exception {
		DeploymentSearch deploymentSearch = new DeploymentSearch();
		Page<DeploymentVo> deployPage = workflowService.getDeployPage(deploymentSearch);
		// The newest deployment is expected first on the page.
		DeploymentVo deployment = deployPage.getRowsObject().get(0);
		assertEquals("leave.zip", deployment.getName());
		assertEquals("请假", deployment.getCategory());
		// A page holds at most ten rows.
		assertEquals(Math.min(10, deployPage.getTotal()), deployPage.getRowsObject().size());

		Page<ProcessDefinitionVo> definitionPage = workflowService.getProcessDefinitionPage(new ProcessDefinitionSearch());
		ProcessDefinitionVo definition = null;
		// Matches on deployment id, since the page may hold definitions from other deployments.
		for (ProcessDefinitionVo vo : definitionPage.getRowsObject()) {
			if (deployment.getId().equals(vo.getDeploymentId())) {
				definition = vo;
			}
		}
		assertEquals("Leave", definition.getKey());
		assertEquals("请假流程", definition.getName());
		assertTrue(definition.getDgrmResourceName().endsWith(".png"));

		Result diagram = workflowService.getDiagramByDeployId(deployment.getId());
		// The data is an InputStream that ImageIO can decode.
		assertNotNull(ImageIO.read((InputStream) diagram.getData()));
		assertEquals("获取部署id失败", workflowService.getDiagramByDeployId("").getMsg());

		assertEquals("操作成功", workflowService.delDeploy(deployment.getId()).getMsg());
		// The total drops by one after the delete.
		assertEquals(deployPage.getTotal() - 1, (long) workflowService.getDeployPage(deploymentSearch).getTotal());
		assertEquals("获取部署id失败", workflowService.delDeploy(null).getMsg());
	}

	@Test
	public void startFromBillCodeAndTaskInfo() {
		LeaveVo leaveVo = startLeave(4);
		// A started bill has state 1.
		assertEquals(1, (int) leaveService.getVoById(leaveVo.getId()).getState());
		TaskVo task = toDo(manager);
		assertEquals("部门审批", task.getName());
		assertEquals("请假流程", task.getProcessName());

		Result result = workflowService.getTaskInfo(task.getId());
		Map<String, Object> data = (Map<String, Object>) result.getData();
		assertEquals(leaveVo.getCode(), data.get("busiCode"));
		assertEquals(leaveVo.getId(), data.get("busiId"));
		assertEquals("家中有事", ((LeaveVo) data.get("busiData")).getRemark());
		assertEquals("张三", ((UserVo) data.get("userVo")).getEmployeeVo().getRealName());
		assertEquals("同意", ((Map<String, String>) data.get("actionMap")).get("1"));
		// The action map holds five entries keyed by action code as a string.
		assertEquals(5, ((Map<String, String>) data.get("actionMap")).size());
		assertTrue(((List<?>) data.get("commentList")).isEmpty());
		assertEquals("任务id不能为空", workflowService.getTaskInfo("").getMsg());
		assertEquals("获取任务信息失败", workflowService.getTaskInfo("no-such-task").getMsg());
	}

	@Test
	public void startErrors() {
		// The three-argument form picks the process from the bill code, so an unknown code such as
		// XX1 finds none.
		assertEquals("业务单号不能为空", workflowService.startProcess("", 1, 1).getMsg());
		assertEquals("业务主键不能为空", workflowService.startProcess("LE1", null, 1).getMsg());
		assertEquals("任务处理人id不能为空", workflowService.startProcess("LE1", 1, null).getMsg());
		assertEquals("未找到相关流程，请稍后再试或者联系管理员", workflowService.startProcess("XX1", 1, 1).getMsg());
		// Once the session is invalidated, an otherwise valid call fails with the re-login
		// message.
		request.getSession().invalidate();
		assertEquals("请重新登录", workflowService.startProcess("LE1", 1, 1).getMsg());

		// The four-argument form takes the process key first and refuses Leave as unknown.
		assertEquals("流程key不能为空", workflowService.startProcess("", "MC1", 1, 1).getMsg());
		assertEquals("业务单号不能为空", workflowService.startProcess("MissClock", "", 1, 1).getMsg());
		assertEquals("业务主键不能为空", workflowService.startProcess("MissClock", "MC1", null, 1).getMsg());
		assertEquals("任务处理人id不能为空", workflowService.startProcess("MissClock", "MC1", 1, null).getMsg());
		assertEquals("未知流程，无法启动", workflowService.startProcess("Leave", "LE1", 1, 1).getMsg());
	}

	@Test
	public void startMissClockByKey() throws Exception {
		// Deploys the same archive builder under key MissClock.
		workflowService.deploy(Example.leaveProcessZip("MissClock"), "missClock.zip", "补卡");
		MissClockVo missClockVo = new MissClockVo();
		missClockVo.setUserId(applicant.getId());
		missClockVo.setMissTimeStr("2026-12-18 09:00:00");
		missClockVo.setRemark("忘记打卡");
		missClockService.save(missClockVo);
		// 经理先在此线程上审批过：引擎的当前用户仍是经理
		Authentication.setAuthenticatedUserId(manager.getId() + "");
		// Starting by key also sets the bill to state 1.
		Result result = workflowService.startProcess("MissClock", missClockVo.getCode(), missClockVo.getId(), manager.getId());
		assertEquals("启动成功", result.getMsg());
		assertEquals(1, (int) missClockService.getVoById(missClockVo.getId()).getState());
		TaskVo task = toDo(manager);
		String businessKey = missClockVo.getCode() + "#" + missClockVo.getId();
		assertEquals(businessKey, task.getBusinessKey());
		// Engine definition ids begin with the process key and a colon.
		assertTrue(task.getProcDefId().startsWith("MissClock:"));

		// 办结后归档在申请人名下，而非经理
		TaskSearch managerSearch = new TaskSearch();
		managerSearch.setUserId(manager.getId());
		// Baseline for showing that the manager's filed count does not grow.
		long managerFiled = workflowService.getTaskFiledPage(managerSearch).getTotal();
		login(manager);
		// Action 2 ends the process in one step.
		assertTrue(workflowService.audit(task.getId(), missClockVo.getCode(), missClockVo.getId(), null, 2, null).isSuccess());
		TaskSearch applicantSearch = new TaskSearch();
		applicantSearch.setUserId(applicant.getId());
		assertEquals(businessKey, workflowService.getTaskFiledPage(applicantSearch).getRowsObject().get(0).getBusinessKey());
		assertEquals(managerFiled, (long) workflowService.getTaskFiledPage(managerSearch).getTotal());
	}

	@Test
	public void approveToSuperiorDoneFiledAndComments() {
		TaskSearch applicantSearch = new TaskSearch();
		applicantSearch.setUserId(applicant.getId());
		// Baseline, because a task counts as filed only once its process ends.
		long filedBefore = workflowService.getTaskFiledPage(applicantSearch).getTotal();
		// Sixteen hours is over eight, so a second approval step follows.
		LeaveVo leaveVo = startLeave(16);
		// Action 1 keeps the bill at state 1.
		assertEquals(1, (int) audit(manager, leaveVo, "同意", 1));
		// 超过8小时：经理审批交给审批人(部门经理)的直接上级，而非别的机构的高级别员工
		TaskVo task = toDo(director);
		assertEquals("经理审批", task.getName());
		assertNull(toDo(manager));

		TaskSearch managerSearch = new TaskSearch();
		managerSearch.setUserId(manager.getId());
		// The manager's finished task appears on the done page with an end time.
		Page<TaskVo> done = workflowService.getTaskDonePage(managerSearch);
		assertEquals(1, (long) done.getTotal());
		assertEquals("部门审批", done.getRowsObject().get(0).getName());
		assertNotNull(done.getRowsObject().get(0).getEndTime());
		// While the process is still running, nothing new is filed.
		assertEquals(filedBefore, (long) workflowService.getTaskFiledPage(applicantSearch).getTotal());

		// The director's action 2 ends the process with state 2, and the task is filed under the
		// applicant.
		assertEquals(2, (int) audit(director, leaveVo, "准假", 2));
		Page<TaskVo> filed = workflowService.getTaskFiledPage(applicantSearch);
		assertEquals(filedBefore + 1, (long) filed.getTotal());
		assertEquals(leaveVo.getCode() + "#" + leaveVo.getId(), filed.getRowsObject().get(0).getBusinessKey());

		String businessKey = leaveVo.getCode() + "#" + leaveVo.getId();
		// Comments come in approval order, with user ids as strings.
		List<CommentVo> comments = (List<CommentVo>) workflowService.getCommentListByBusinessKey(businessKey).getData();
		assertEquals(2, comments.size());
		assertEquals("同意", comments.get(0).getMessage());
		assertEquals(manager.getId() + "", comments.get(0).getUserId());
		assertEquals(director.getId() + "", comments.get(1).getUserId());
		assertEquals(2, workflowService.getCommentListByProcInstId(filed.getRowsObject().get(0).getProcInstId()).size());
		assertEquals("找不到对应的流程实例", workflowService.getCommentListByBusinessKey("LE0#0").getMsg());
		assertEquals("获取业务key失败", workflowService.getCommentListByBusinessKey("").getMsg());
	}

	@Test
	public void auditActionsSetBillState() {
		// 4退回 -1，5重新申请 1，6待完善 -2，7完善并办结 4
		LeaveVo first = startLeave(16);
		assertEquals(-1, (int) audit(manager, first, null, 4));
		assertEquals(1, (int) audit(applicant, first, null, 5));
		assertEquals(-2, (int) audit(manager, first, null, 6));
		assertEquals(4, (int) audit(applicant, first, null, 7));
		// 1同意、3退回上一步不改状态，0不同意 3
		LeaveVo second = startLeave(16);
		assertEquals(1, (int) audit(manager, second, null, 1));
		// Sending the task back one step leaves state 1 and returns the task to the manager, who
		// then declines with action 0.
		assertEquals(1, (int) audit(director, second, null, 3));
		assertEquals(3, (int) audit(manager, second, null, 0));
		// 2同意并办结 2
		assertEquals(2, (int) audit(manager, startLeave(4), null, 2));
		// All three bills have ended, so the manager has nothing left to do.
		assertNull(toDo(manager));

		assertEquals("任务id不能为空", workflowService.audit(null, "LE1", 1, null, 1, null).getMsg());
		assertEquals("业务编码不能为空", workflowService.audit("1", "", 1, null, 1, null).getMsg());
		assertEquals("业务id不能为空", workflowService.audit("1", "LE1", null, null, 1, null).getMsg());
		// A null action is reported as unknown.
		assertEquals("未知操作", workflowService.audit("1", "LE1", 1, null, null, null).getMsg());
		assertEquals("获取任务信息失败", workflowService.audit("no-such-task", "LE1", 1, null, 1, null).getMsg());
		// 任务须属于所给的单据：不审批，也不改别的单据
		LeaveVo third = startLeave(4);
		login(manager);
		// The task belongs to third, but first is named. The call fails, first keeps state 4, and
		// third's task stays pending.
		assertEquals("获取任务信息失败", workflowService.audit(toDo(manager).getId(), first.getCode(), first.getId(), null, 2, null).getMsg());
		assertEquals(4, (int) leaveService.getVoById(first.getId()).getState());
		assertEquals(third.getCode() + "#" + third.getId(), toDo(manager).getBusinessKey());
	}

	@Test
	public void diagramMarksCurrentStep() throws Exception {
		LeaveVo leaveVo = startLeave(4);
		String businessKey = leaveVo.getCode() + "#" + leaveVo.getId();
		ProcessInstance pi = runtimeService.createProcessInstanceQuery().processInstanceBusinessKey(businessKey).singleResult();
		GraphicInfo deptAudit = repositoryService.getBpmnModel(pi.getProcessDefinitionId()).getGraphicInfo("deptAudit");
		// Samples the midpoint of the top edge of the deptAudit box, where its border is drawn.
		// 0xFFFF0000 is opaque red in ARGB.
		int x = (int) (deptAudit.getX() + deptAudit.getWidth() / 2), y = (int) deptAudit.getY();

		// The engine's own diagram, without any highlight.
		BufferedImage plain = ImageIO.read(repositoryService.getProcessDiagram(pi.getProcessDefinitionId()));
		BufferedImage marked = ImageIO.read((InputStream) workflowService.getDiagram(pi.getProcessDefinitionId(), pi.getId()).getData());
		BufferedImage byKey = ImageIO.read((InputStream) workflowService.getDiagramByBusinessKey(businessKey).getData());
		assertNotEquals(0xFFFF0000, plain.getRGB(x, y));
		assertEquals(0xFFFF0000, marked.getRGB(x, y));
		assertEquals(0xFFFF0000, byKey.getRGB(x, y));

		assertEquals("流程定义id不能为空", workflowService.getDiagram("", pi.getId()).getMsg());
		assertEquals("流程实例id不能为空", workflowService.getDiagram(pi.getProcessDefinitionId(), null).getMsg());
		assertEquals("找不到对应的流程实例", workflowService.getDiagramByBusinessKey("LE0#0").getMsg());

		// 已结束的流程返回原图
		audit(manager, leaveVo, null, 2);
		BufferedImage ended = ImageIO.read((InputStream) workflowService.getDiagramByBusinessKey(businessKey).getData());
		assertEquals(plain.getRGB(x, y), ended.getRGB(x, y));
	}
}
