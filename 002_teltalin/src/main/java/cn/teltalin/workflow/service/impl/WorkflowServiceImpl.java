/*
 * Connects business documents to the Activiti engine. It deploys zipped process definitions, pages
 * deployments, definitions and tasks through WorkflowDao, and draws diagrams with the active nodes
 * outlined in red. It also starts process instances and completes audit tasks. A document is tied
 * to its process instance by the business key "busiCode#busiId", and substrings of busiCode pick
 * both the process key and the module service to call. Starting and auditing set the engine's
 * authenticated user from the session's "sessionInfo", then push the new document state through
 * updateBusiInfo, which throws ServiceException (unchecked) so the class-level @Transactional
 * rolls back on failure.
 */
package cn.teltalin.workflow.service.impl;

import cn.teltalin.busi.po.Budget;
import cn.teltalin.busi.po.BusiModel;
import cn.teltalin.busi.po.Contract;
import cn.teltalin.busi.po.Dimission;
import cn.teltalin.busi.po.Leave;
import cn.teltalin.busi.po.MissClock;
import cn.teltalin.busi.po.Notice;
import cn.teltalin.busi.po.Overtime;
import cn.teltalin.busi.po.Payment;
import cn.teltalin.busi.po.Purchase;
import cn.teltalin.busi.po.PurchaseApply;
import cn.teltalin.busi.po.Recruit;
import cn.teltalin.busi.po.Regular;
import cn.teltalin.busi.po.Reimburse;
import cn.teltalin.busi.po.SalaryChange;
import cn.teltalin.busi.po.Travel;
import cn.teltalin.busi.po.TravelReimburse;
import cn.teltalin.busi.po.UseCar;
import cn.teltalin.busi.service.BudgetDetailService;
import cn.teltalin.busi.service.BudgetService;
import cn.teltalin.busi.service.ContractService;
import cn.teltalin.busi.service.DimissionService;
import cn.teltalin.busi.service.KnowledgeService;
import cn.teltalin.busi.service.LeaveService;
import cn.teltalin.busi.service.MissClockService;
import cn.teltalin.busi.service.NoticeService;
import cn.teltalin.busi.service.OvertimeService;
import cn.teltalin.busi.service.PaymentService;
import cn.teltalin.busi.service.PurchaseApplyService;
import cn.teltalin.busi.service.PurchaseDetailService;
import cn.teltalin.busi.service.PurchaseService;
import cn.teltalin.busi.service.RecruitService;
import cn.teltalin.busi.service.RegularService;
import cn.teltalin.busi.service.ReimburseDetailService;
import cn.teltalin.busi.service.ReimburseService;
import cn.teltalin.busi.service.SalaryChangeService;
import cn.teltalin.busi.service.TravelReimburseDetailService;
import cn.teltalin.busi.service.TravelReimburseService;
import cn.teltalin.busi.service.TravelService;
import cn.teltalin.busi.service.UseCarService;
import cn.teltalin.busi.vo.LeaveVo;
import cn.teltalin.busi.vo.MissClockVo;
import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.base.Page;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.common.SessionInfo;
import cn.teltalin.sys.constant.BusiConstant;
import cn.teltalin.sys.service.PositionService;
import cn.teltalin.sys.service.UserService;
import cn.teltalin.sys.vo.EmployeeVo;
import cn.teltalin.sys.vo.UserVo;
import cn.teltalin.utils.StringUtil;
import cn.teltalin.workflow.dao.WorkflowDao;
import cn.teltalin.workflow.search.CommentSearch;
import cn.teltalin.workflow.search.DeploymentSearch;
import cn.teltalin.workflow.search.ProcessDefinitionSearch;
import cn.teltalin.workflow.search.TaskSearch;
import cn.teltalin.workflow.service.WorkflowService;
import cn.teltalin.workflow.vo.CommentVo;
import cn.teltalin.workflow.vo.DeploymentVo;
import cn.teltalin.workflow.vo.ProcessDefinitionVo;
import cn.teltalin.workflow.vo.TaskVo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.GraphicInfo;
import org.activiti.engine.FormService;
import org.activiti.engine.HistoryService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.form.FormProperty;
import org.activiti.engine.form.FormType;
import org.activiti.engine.form.TaskFormData;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.impl.identity.Authentication;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Comment;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工作流
 */
@Service
@Transactional
public class WorkflowServiceImpl implements WorkflowService {
	/**
	 * Runs the paged list and count queries and the comment query that this service does not build
	 * through the engine API.
	 */
	@Autowired
	private WorkflowDao workflowDao;

	/**
	 * Engine entry points: repository for deployments and diagrams, runtime for instances and
	 * active nodes, task and form for work items, and history for instances that may have ended.
	 */
	@Autowired
	public ProcessEngine processEngine;
	@Autowired
	public RepositoryService repositoryService;
	@Autowired
	public RuntimeService runtimeService;
	@Autowired
	public TaskService taskService;
	@Autowired
	public FormService formService;
	@Autowired
	public HistoryService historyService;


	/**
	 * Module services, looked up by busiCode substring in getBusiInfo and updateBusiInfo to load a
	 * document view or write its new state.
	 */
	@Autowired
	public BudgetDetailService budgetDetailService ;
	@Autowired
	public BudgetService budgetService ;
	@Autowired
	public ContractService contractService ;
	@Autowired
	public DimissionService dimissionService ;
	@Autowired
	public KnowledgeService knowledgeService ;
	@Autowired
	public LeaveService leaveService ;
	@Autowired
	public MissClockService missClockService ;
	@Autowired
	public NoticeService noticeService ;
	@Autowired
	public OvertimeService overtimeService ;
	@Autowired
	public PaymentService paymentService ;
	@Autowired
	public PurchaseApplyService purchaseApplyService ;
	@Autowired
	public PurchaseDetailService purchaseDetailService ;
	@Autowired
	public PurchaseService purchaseService ;
	@Autowired
	public RecruitService recruitService ;
	@Autowired
	public RegularService regularService ;
	@Autowired
	public ReimburseDetailService reimburseDetailService ;
	@Autowired
	public ReimburseService reimburseService ;
	@Autowired
	public SalaryChangeService salaryChangeService ;
	@Autowired
	public TravelReimburseDetailService travelReimburseDetailService ;
	@Autowired
	public TravelReimburseService travelReimburseService ;
	@Autowired
	public TravelService travelService ;
	@Autowired
	public UseCarService useCarService ;
	/**
	 * Read only for the session attribute "sessionInfo", which supplies the logged-in user for
	 * validation and for the engine's authenticated user id.
	 */
	@Autowired
	private HttpServletRequest request;
	@Autowired
	public UserService userService ;
	@Autowired
	public PositionService positionService ;

	/**
	 * 部署流程(zip)
	 * @param in
	 * @param fileName
	 * @param category
	 * @return
	 */
	@Override
	public Result deploy(InputStream in, String fileName, String category) {
		// Stays in its default state until one of the branches below sets an OK or error outcome.
		Result result = new Result();

		// The whole archive goes to the engine as one deployment, so every definition and image
		// inside it shares one deployment id, name and category.
		ZipInputStream zipInputStream = new ZipInputStream(in);
		Deployment deployment = repositoryService.createDeployment().name(fileName)
				.category(category)
				.addZipInputStream(zipInputStream).
						deploy();

		// An empty id is treated as a failed deployment and reported with code 4006; any id counts
		// as success.
		if (StringUtil.isEmpty(deployment.getId())) {
			result.setError(4006, "部署失败");
		} else {
			result.setOK(200, "部署成功");
		}

		return result;
	}

	/**
	 * 分页获取部署信息
	 * @param deploymentSearch
	 * @return
	 */
	@Override
	public Page<DeploymentVo> getDeployPage(DeploymentSearch deploymentSearch) {
		Page<DeploymentVo> page = new Page<DeploymentVo>();
		// Paging is forced on so the list query returns one page, while the count query on the
		// same search gives the total of all matches for the pager.
		deploymentSearch.setIsPage(true);
		List<DeploymentVo> list = workflowDao.selectDeployList(deploymentSearch);
		Long total = workflowDao.selectDeployCount(deploymentSearch);
		// Page number and size are echoed from the request, so the client sees exactly the window
		// it asked for.
		page.setPage(deploymentSearch.getPage());
		page.setRows(deploymentSearch.getRows());
		page.setTotal(total);
		page.setRowsObject(list);
		return page;
	}

	/**
	 * 分页获取流程定义
	 * @param processDefinitionSearch
	 * @return
	 */
	@Override
	public Page<ProcessDefinitionVo> getProcessDefinitionPage(ProcessDefinitionSearch processDefinitionSearch) {
		Page<ProcessDefinitionVo> page = new Page<ProcessDefinitionVo>();
		processDefinitionSearch.setIsPage(true);
		List<ProcessDefinitionVo> list = workflowDao.selectProcessDefinitionList(processDefinitionSearch);
		Long total = workflowDao.selectProcessDefinitionCount(processDefinitionSearch);
		page.setPage(processDefinitionSearch.getPage());
		page.setRows(processDefinitionSearch.getRows());
		page.setTotal(total);
		page.setRowsObject(list);
		return page;
	}

	/**
	 * 根据部署id获取流程图
	 * @param deployId
	 * @return
	 */
	@Override
	public Result getDiagramByDeployId(String deployId) {
		Result result = new Result();

		if (StringUtil.isEmpty(deployId)) {
			result.setError(4006, "获取部署id失败");
			return result;
		}

		// Takes the first resource whose name contains ".png", so in a deployment with several
		// images only that first one is returned.
		List<String> resourceNames = repositoryService.getDeploymentResourceNames(deployId);
		String imgResourceName = null;
		for (String resourceName : resourceNames) {
			if (resourceName.contains(".png")) {
				imgResourceName = resourceName;
				break;
			}
		}
		// With no image resource the result is returned untouched, with no OK or error set by this
		// method.
		if (imgResourceName != null) {
			// The stream is handed back open inside the result; reading and closing it is left to
			// the caller.
			InputStream in = repositoryService.getResourceAsStream(deployId, imgResourceName);
			result.setOK(200, "获取成功", in);
		}

		return result;
	}

	/**
	 * 根据流程定义id和流程id获取流程图
	 * @param procDefId 流程定义id
	 * @param procInstId 流程实例id
	 * @return
	 */
	@Override
	public Result getDiagram(String procDefId, String procInstId) {
		Result result = new Result();

		// Both ids are required: the definition id supplies the base image and layout, and the
		// instance id supplies the nodes to highlight.
		if (StringUtil.isEmpty(procDefId)) {
			result.setError(4006, "流程定义id不能为空");
			return result;
		}

		if (StringUtil.isEmpty(procInstId)) {
			result.setError(4006, "流程实例id不能为空");
			return result;
		}


		// Starts from the diagram image stored for the definition and paints over it in memory.
		InputStream is = repositoryService.getProcessDiagram(procDefId);
		try {
			BufferedImage image = ImageIO.read(is);
			Graphics2D g2d = image.createGraphics();
			g2d.setColor(Color.RED);
			BpmnModel model = repositoryService.getBpmnModel(procDefId);
			// Active activity ids come from the runtime, so only nodes where the instance is
			// currently waiting get a red rounded box with corner arcs of 20.
			List<String> activeActivityIds = runtimeService.getActiveActivityIds(procInstId);
			for (String id: activeActivityIds) {
				GraphicInfo graphicInfo = model.getGraphicInfo(id);
				// Layout coordinates are doubles and are truncated for drawing, so a node at
				// x=100.7 is drawn from 100.
				g2d.drawRoundRect((int)graphicInfo.getX(), (int)graphicInfo.getY(), (int)graphicInfo.getWidth(), (int)graphicInfo.getHeight(), 20, 20);
			}

			// The painted image is re-encoded as PNG into a byte buffer, so the returned stream
			// does not depend on the engine's original stream.
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			ImageIO.write(image, "png", output);
			ByteArrayInputStream in = new ByteArrayInputStream(output.toByteArray());

			result.setOK(200, "获取成功", in);
		} catch (Exception e) {
			e.printStackTrace();
			result.setError(4006, "获取流程图失败");
		}

		return result;
	}


	/**
	 * 启动流程（start key）
	 *
	 * */
	@Override
	public Result startProcess(String processDefinitionKey, String busiCode, Integer busiId, Integer nextTaskUserId) {

		// Only the "MC" branch below starts a process; flag holds that module's update result.
		Result result = new Result();
		Boolean flag = false;
		if (StringUtil.isEmpty(processDefinitionKey)) {
			result.setError(4006, "流程key不能为空");
			return result;
		}
		if (StringUtil.isEmpty(busiCode)) {
			result.setError(4006, "业务单号不能为空");
			return result;
		}
		if (busiId == null) {
			result.setError(4006, "业务主键不能为空");
			return result;
		}

		if (nextTaskUserId == null) {
			result.setError(4006, "任务处理人id不能为空");
			return result;
		}

		// Other codes get an error result without touching the document; for "MC", the state is
		// set to in-process before the engine is called.
		if (busiCode.contains("MC")) {
			// 补签卡
			MissClockVo missClockVo = new MissClockVo();
			missClockVo.setId(busiId);
			missClockVo.setState(BusiConstant.BusiState.AUDIT_IN);// 流程中
			flag = missClockService.update(missClockVo);
			// A failed state write throws instead of returning, so the transaction rolls back
			// before any process is started.
			if (!flag) {
				throw new ServiceException("更新业务信息状态失败");
			}
			Map<String, Object> variables = new HashMap<String, Object>();
			// "userId" carries the chosen handler of the first task into the process variables.
			variables.put("userId", nextTaskUserId);
			// 设置当前进行操作的用户id
			SessionInfo sessionInfo = (SessionInfo)request.getSession().getAttribute("sessionInfo");
			if (sessionInfo == null) {
				throw new ServiceException("请重新登录");
			}
			// The id is turned into a string because the engine records the authenticated user as
			// a string id for the starter and for comments.
			Authentication.setAuthenticatedUserId(sessionInfo.getUser().getId() + "");
			//启动流程
			ProcessInstance pi = runtimeService.startProcessInstanceByKey(processDefinitionKey, busiCode + "#" + busiId, variables);
			if (pi == null) {
				throw new ServiceException("申请失败");
			} else {
				result.setOK(200, "启动成功");
			}
		} else {
			result.setError(4006, "未知流程，无法启动");
		}
		return result;
	}

	/**
	 * Unlike the keyed overload, this one derives the process key from busiCode and so serves
	 * every known document type.
	 */
	@Override
	public Result startProcess(String busiCode, Integer busiId, Integer nextTaskUserId) {

		// Missing input and missing login are reported as 4006 results rather than exceptions, so
		// nothing has changed when they return.
		Result result = new Result();
		if (StringUtil.isEmpty(busiCode)) {
			result.setError(4006, "业务单号不能为空");
			return result;
		}
		if (busiId == null) {
			result.setError(4006, "业务主键不能为空");
			return result;
		}
		if (nextTaskUserId == null) {
			result.setError(4006, "任务处理人id不能为空");
			return result;
		}

		SessionInfo sessionInfo = (SessionInfo)request.getSession().getAttribute("sessionInfo");
		if (sessionInfo == null) {
			result.setError(4006, "请重新登录");
			return result;
		}
		UserVo userVo = sessionInfo.getUser();
		if (userVo == null) {
			result.setError(4006, "获取当前登录用户信息失败");
			return result;
		}

		// A null key means no substring matched or the map had no entry; it is checked before any
		// state is written.
		String processDefinitionKey = getProcessDefinitionKey(busiCode);
		if (processDefinitionKey == null) {
			result.setError(4006, "未找到相关流程，请稍后再试或者联系管理员");
			return result;
		}

		// 更新业务信息状态
		updateBusiInfo(null, busiCode, busiId);

		// 设置当前进行操作的用户id
		Authentication.setAuthenticatedUserId(userVo.getId() + "");

		// 启动流程将用到流程变量
		Map<String, Object> variables = new HashMap<String, Object>();

		// Leave documents add "leaveHours" as an int variable; intValue drops any fraction, so 7.5
		// hours becomes 7.
		if (busiCode.contains("LE")) {
			//请假流程
			LeaveVo leaveVo = (LeaveVo)leaveService.getById(busiId);
			variables.put("leaveHours", leaveVo.getLeaveHours().intValue());
		}
		EmployeeVo emp = userVo.getEmployeeVo();
		// Defaults to 0 when the user has no employee record, so the variable is always present
		// when the process starts.
		Integer maxPostLevel = 0;
		if (emp != null) {
			maxPostLevel = positionService.getMaxPostLevel(emp.getPostList());
		}
		variables.put("maxPostLevel", maxPostLevel);
		variables.put("userId", nextTaskUserId);
		//启动流程
		ProcessInstance pi = runtimeService.startProcessInstanceByKey(processDefinitionKey, busiCode + "#" + busiId, variables);
		if (pi == null) {
			throw new ServiceException("申请失败");
		} else {
			result.setOK(200, "启动成功");
		}

		return result;
	}


	/**
	 * Tests substrings in a fixed order and the first match wins, so a code containing both "LE"
	 * and "RE" resolves to leave. getBusiInfo and updateBusiInfo use the same order, so a new type
	 * must be added in the same place in all three. Returns null for an empty code or when nothing
	 * matches.
	 */
	private String getProcessDefinitionKey(String busiCode) {
		String processDefinitionKey = null;
		if (StringUtil.isNotEmpty(busiCode)) {
			if (busiCode.contains("MC")) {
				//补签卡
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("MC");
			} else if (busiCode.contains("BD")) {
				// 预算
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("BD");
			} else if (busiCode.contains("LE")) {
				// 请假
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("LE");
			} else if (busiCode.contains("OT")) {
				// 加班
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("OT");
			} else if (busiCode.contains("CT")) {
				// 合同
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("CT");
			} else if (busiCode.contains("DN")) {
				// 离职
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("DN");
			} else if (busiCode.contains("NE")) {
				// 公告
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("NE");
			} else if (busiCode.contains("PT")) {
				// 付款
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("PT");
			} else if (busiCode.contains("PE")) {
				// 采购
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("PE");
			} else if (busiCode.contains("PA")) {
				// 采购申请
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("PA");
			} else if (busiCode.contains("RT")) {
				// 招聘
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("RT");
			} else if (busiCode.contains("RR")) {
				// 转正
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("RR");
			} else if (busiCode.contains("RE")) {
				// 报销
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("RE");
			} else if (busiCode.contains("SC")) {
				// 薪资变动流程
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("SC");
			} else if (busiCode.contains("TL")) {
				// 差旅
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("TL");
			} else if (busiCode.contains("TR")) {
				// 差旅报销
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("TR");
			} else if (busiCode.contains("UC")) {
				// 用车
				processDefinitionKey = BusiConstant.CodePrefix.CodePrefixFlowKeyMap.get("UC");
			}
		}

		return processDefinitionKey;
	}

	/**
	 * 分页查询用户待办任务
	 * @param taskSearch
	 * @return
	 */
	@Override
	public Page<TaskVo> getTaskToDoPage(TaskSearch taskSearch) {
		Page<TaskVo> page = new Page<TaskVo>();
		// The to-do, done and filed pages all follow the same pattern: paging forced on, with one
		// list query and one count query sharing the search.
		taskSearch.setIsPage(true);
		List<TaskVo> list = workflowDao.selectTaskToDoList(taskSearch);
		Long total = workflowDao.selectTaskToDoCount(taskSearch);
		page.setPage(taskSearch.getPage());
		page.setRows(taskSearch.getRows());
		page.setTotal(total);
		page.setRowsObject(list);
		return page;
	}

	/**
	 * 分页查询用户已办任务
	 * @param taskSearch
	 * @return
	 */
	@Override
	public Page<TaskVo> getTaskDonePage(TaskSearch taskSearch) {
		Page<TaskVo> page = new Page<TaskVo>();
		taskSearch.setIsPage(true);
		List<TaskVo> list = workflowDao.selectTaskDoneList(taskSearch);
		Long total = workflowDao.selectTaskDoneCount(taskSearch);
		page.setPage(taskSearch.getPage());
		page.setRows(taskSearch.getRows());
		page.setTotal(total);
		page.setRowsObject(list);
		return page;
	}


	/**
	 * 分页查询用户已结束任务
	 * @param taskSearch
	 * @return
	 */
	@Override
	public Page<TaskVo> getTaskFiledPage(TaskSearch taskSearch) {
		Page<TaskVo> page = new Page<TaskVo>();
		taskSearch.setIsPage(true);
		List<TaskVo> list = workflowDao.selectTaskFiledList(taskSearch);
		Long total = workflowDao.selectTaskFiledCount(taskSearch);
		page.setPage(taskSearch.getPage());
		page.setRows(taskSearch.getRows());
		page.setTotal(total);
		page.setRowsObject(list);
		return page;
	}

	/**
	 * 根据任务id获取任务信息
	 * @param taskId
	 * @return
	 */
	@Override
	public Result getTaskInfo(String taskId) {
		Result result = new Result();
		// Builds one map for the task page: business code and id, the document data, the
		// applicant, the allowed actions and all comments so far.
		if (StringUtil.isEmpty(taskId)) {
			result.setError(4006, "任务id不能为空");
			return result;
		}

		// 获取任务
		Task task = taskService.createTaskQuery()
				//根据任务id查询任务
				.taskId(taskId)
				.singleResult();
		if (task == null) {
			result.setError(4006, "获取任务信息失败");
			return result;
		}

		Map<String, Object> data = new HashMap<String, Object>();
		// 获取流程实例id
		String processInstanceId = task.getProcessInstanceId();
		// The runtime instance is queried because the business key that identifies the document is
		// stored on the process instance, not on the task.
		ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
				.processInstanceId(processInstanceId)
				.singleResult();
		// 从流程实例里面取出流程业务key，格式为 业务单号#业务id
		String businessKey = processInstance.getBusinessKey();
		// The key is split on "#": "X#7" gives code "X" and id 7, and parseInt throws if the part
		// after "#" is not a number.
		String busiCode = businessKey.split("#")[0];
		Integer busiId = Integer.parseInt(businessKey.split("#")[1]);
		data.put("busiCode", busiCode);

		// 获取业务信息
		result = getBusiInfo(busiCode, busiId);
		if (!result.isSuccess()) {
			return result;
		}
		// getBusiInfo always puts a map under data on success, so this cast matches what it sets.
		Map<String, Object> busiDataMap = (Map<String, Object>)result.getData();
		data.put("busiData", busiDataMap.get("busiData"));
		data.put("userVo", busiDataMap.get("userVo"));
		data.put("busiId", busiId);

		// 从任务表单中获取属性action的可选值
		TaskFormData taskFormData = formService.getTaskFormData(taskId);
		List<FormProperty> formPropertyList = taskFormData.getFormProperties();
		FormProperty actionFormProperty = null;
		for (FormProperty formProperty : formPropertyList) {
			if ("action".equals(formProperty.getId())) {
				actionFormProperty = formProperty;
				break;
			}
		}
		FormType formType = actionFormProperty.getType();
		Map<String, String> actionMap = (Map<String, String>)formType.getInformation("values");
		data.put("actionMap", actionMap);

		// 获取该流程实例对应的批注信息
		List<CommentVo> commentList = getCommentListByProcInstId(processInstanceId);
		data.put("commentList", commentList);

		result.setOK(200, "获取成功", data);
		return result;
	}

	/**
	 * 根据业务单号和业务主键id获取业务信息
	 * @param busiCode
	 * @param busiId
	 * @return
	 */
	private Result getBusiInfo(String busiCode, Integer busiId) {

		// Returns a map holding the document view under "busiData" and the applicant under
		// "userVo".
		Result result = new Result();
		Map<String, Object> busiInfo = new HashMap<String, Object>();
		Object busiData = null;

		// Same substring order as getProcessDefinitionKey, so one code always resolves to the same
		// module here and there.
		if (busiCode.contains("MC")) {
			// 补签卡
			busiData = missClockService.getVoById(busiId);
		} else if (busiCode.contains("BD")) {
			// 预算
			busiData = budgetService.getVoById(busiId);
		} else if (busiCode.contains("LE")) {
			// 请假
			busiData = leaveService.getVoById(busiId);
		} else if (busiCode.contains("OT")) {
			// 加班
			busiData = overtimeService.getVoById(busiId);
		} else if (busiCode.contains("CT")) {
			// 合同
			busiData = contractService.getVoById(busiId);
		} else if (busiCode.contains("DN")) {
			// 离职
			busiData = dimissionService.getVoById(busiId);
		} else if (busiCode.contains("NE")) {
			// 公告
			busiData = noticeService.getVoById(busiId);
		} else if (busiCode.contains("PT")) {
			// 付款
			busiData = paymentService.getVoById(busiId);
		} else if (busiCode.contains("PE")) {
			// 采购
			busiData = purchaseService.getVoById(busiId);
		} else if (busiCode.contains("PA")) {
			// 采购申请
			busiData = purchaseApplyService.getVoById(busiId);
		} else if (busiCode.contains("RT")) {
			// 招聘
			busiData = recruitService.getVoById(busiId);
		} else if (busiCode.contains("RR")) {
			// 转正
			busiData = regularService.getVoById(busiId);
		} else if (busiCode.contains("RE")) {
			// 报销
			busiData = reimburseService.getVoById(busiId);
		} else if (busiCode.contains("SC")) {
			// 薪资变动流程
			busiData = salaryChangeService.getVoById(busiId);
		} else if (busiCode.contains("TL")) {
			// 差旅
			busiData = travelService.getVoById(busiId);
		} else if (busiCode.contains("TR")) {
			// 差旅报销
			busiData = travelReimburseService.getVoById(busiId);
		} else if (busiCode.contains("UC")) {
			// 用车
			busiData = useCarService.getVoById(busiId);
		} else {
			// Only an unmatched code makes this method fail; a missing record is not checked here.
			result.setError(4006, "单号类型未知");
			return result;
		}
		busiInfo.put("busiData", busiData);

		//根据用户id获取用户信息
		UserVo userVo = new UserVo();
		// The cast requires every module's view object to extend BusiModel, whose userId names the
		// applicant whose details are loaded.
		userVo.setId(((BusiModel)busiData).getUserId());
		userVo = userService.getUserInfo(userVo);
		busiInfo.put("userVo", userVo);

		result.setOK(200, "获取业务数据成功", busiInfo);
		return result;
	}

	/**
	 * 审核
	 * @param taskId
	 * @param busiCode
	 * @param busiId
	 * @param approvalOpinion
	 * @param action
	 * @param auditUserId
	 * @return
	 */
	@Override
	public Result audit(String taskId, String busiCode, Integer busiId, String approvalOpinion, Integer action, Integer auditUserId) {
		Result result = new Result();
		// All four inputs are checked first; auditUserId is optional and is only passed on when
		// present.
		if (taskId == null) {
			result.setError(4006, "任务id不能为空");
			return result;
		}
		if (StringUtil.isEmpty(busiCode)) {
			result.setError(4006, "业务编码不能为空");
			return result;
		}
		if (busiId == null) {
			result.setError(4006, "业务id不能为空");
			return result;
		}
		if (action == null) {
			result.setError(4006, "未知操作");
			return result;
		}

		SessionInfo sessionInfo = (SessionInfo)request.getSession().getAttribute("sessionInfo");
		if (sessionInfo == null) {
			result.setError(4006, "请重新登录");
			return result;
		}
		// 获取流任务
		Task task = taskService.createTaskQuery()
				//根据任务id及业务key（业务单号#业务id）查询任务，任务须属于该业务
				.taskId(taskId).processInstanceBusinessKey(busiCode + "#" + busiId).singleResult();
		if (task == null) {
			result.setError(4006, "获取任务信息失败");
			return result;
		}

		// Set before adding the comment so the engine records the logged-in user as the comment's
		// author.
		Authentication.setAuthenticatedUserId(sessionInfo.getUser().getId()+"");
		// Comments are optional; a blank opinion skips the comment and goes straight to completing
		// the task.
		if (StringUtil.isNotEmpty(approvalOpinion)) {
			Comment comment = taskService.addComment(taskId, task.getProcessInstanceId(), approvalOpinion);
			if (comment == null) {
				result.setError(4006, "保存批注信息失败");
				return result;
			}
		}

		// 完成任务，带上操作action和下一审核人
		Map<String, Object> variables = new HashMap<String, Object>();
		// The action goes in as a string, so action 3 becomes "3", matching the string values of
		// the enum form property read in getTaskInfo.
		variables.put("action", action+"");
		if (auditUserId != null) {
			variables.put("auditUserId", auditUserId);
		}
		// The task is completed before the document state is written; if the state write throws,
		// the exception leaves this @Transactional method.
		taskService.complete(taskId, variables);

		// 更新业务状态
		updateBusiInfo(action, busiCode,  busiId);

		result.setOK(200, "操作成功");
		return result;
	}

	/**
	 * 更新业务信息
	 * @param action 为空表示启动流程
	 * @param busiCode
	 * @param busiId
	 */
	private void updateBusiInfo(Integer action, String busiCode, Integer busiId) {
		// Starts from the not-approved state and overwrites it according to the action.
		Boolean isUpdateBusi = true;
		Integer state = BusiConstant.BusiState.AUDIT_NOT;
		// 当操作是开始启动的时候，修改业务状态为流程中，否则根据操作更新状态
		if (action == null) {
			// 1:流程中
			state = BusiConstant.BusiState.AUDIT_IN;
			isUpdateBusi = true;
		} else if (action == BusiConstant.ActionType.APPROVE_NOT){
			state = BusiConstant.BusiState.AUDIT_NOT;
		} else if (BusiConstant.ActionType.APPROVE_END == action) {
			state = BusiConstant.BusiState.AUDIT_OK;
		} else if (BusiConstant.ActionType.BACK_APPLICANT == action) {
			state = BusiConstant.BusiState.REBACK;
		} else if (BusiConstant.ActionType.APPLY_AGAIN == action) {
			state = BusiConstant.BusiState.AUDIT_IN;
		} else if (BusiConstant.ActionType.WAIT_APPROVE_PERFECT == action) {
			state = BusiConstant.BusiState.WAIT_PERFECT_DATA;
		} else if (BusiConstant.ActionType.APPROVE_PERFECT == action) {
			state = BusiConstant.BusiState.AUDIT_OK_PERFECT;
		} else {
			isUpdateBusi = false;
		}

		if (isUpdateBusi) {
			Boolean flag = false;
			// One timestamp is taken per call and passed with id and state to the entity
			// constructor, so the stored time marks this state change.
			Date curDate = new Date();

			// Same substring order as getBusiInfo; a code that matches no branch leaves flag false
			// and ends in the exception below.
			if (busiCode.contains("MC")) {
				// 补签卡
				flag = missClockService.update(new MissClock(busiId, state, curDate));
			} else if (busiCode.contains("BD")) {
				// 预算
				flag = budgetService.update(new Budget(busiId, state, curDate));
			} else if (busiCode.contains("LE")) {
				// 请假
				flag = leaveService.update(new Leave(busiId, state, curDate));
			} else if (busiCode.contains("OT")) {
				// 加班
				flag = overtimeService.update(new Overtime(busiId, state, curDate));
			} else if (busiCode.contains("CT")) {
				// 合同
				flag = contractService.update(new Contract(busiId, state, curDate));
			} else if (busiCode.contains("DN")) {
				// 离职
				flag = dimissionService.update(new Dimission(busiId, state, curDate));
			} else if (busiCode.contains("NE")) {
				// 公告
				flag = noticeService.update(new Notice(busiId, state, curDate));
			} else if (busiCode.contains("PT")) {
				// 付款
				flag = paymentService.update(new Payment(busiId, state, curDate));
			} else if (busiCode.contains("PE")) {
				// 采购
				flag = purchaseService.update(new Purchase(busiId, state, curDate));
			} else if (busiCode.contains("PA")) {
				// 采购申请
				flag = purchaseApplyService.update(new PurchaseApply(busiId, state, curDate));
			} else if (busiCode.contains("RT")) {
				// 招聘
				flag = recruitService.update(new Recruit(busiId, state, curDate));
			} else if (busiCode.contains("RR")) {
				// 转正
				flag = regularService.update(new Regular(busiId, state, curDate));
			} else if (busiCode.contains("RE")) {
				// 报销
				flag = reimburseService.update(new Reimburse(busiId, state, curDate));
			} else if (busiCode.contains("SC")) {
				// 薪资变动流程
				flag = salaryChangeService.update(new SalaryChange(busiId, state, curDate));
			} else if (busiCode.contains("TL")) {
				// 差旅
				flag = travelService.update(new Travel(busiId, state, curDate));
			} else if (busiCode.contains("TR")) {
				// 差旅报销
				flag = travelReimburseService.update(new TravelReimburse(busiId, state, curDate));
			} else if (busiCode.contains("UC")) {
				// 用车
				flag = useCarService.update(new UseCar(busiId, state, curDate));
			}
			if (!flag) { // 如果更新业务状态失败，则抛出异常回滚所有操作
				throw new ServiceException("更新业务状态失败");
			}
		}
	}

	/**
	 * 根据流程实例获取批注信息
	 * @param procInstId
	 * @return
	 */
	@Override
	public List<CommentVo> getCommentListByProcInstId(String procInstId) {
		// An empty instance id returns null, not an empty list, so callers must handle null.
		List<CommentVo> commentList = null;
		if (StringUtil.isNotEmpty(procInstId)) {
			CommentSearch commentSearch = new CommentSearch();
			commentSearch.setProcInstId(procInstId);
			commentList = workflowDao.selectCommentList(commentSearch);
		}
		return commentList;
	}

	/**
	 * 根据业务key获取流程图
	 * @param businessKey
	 * @return
	 */
	@Override
	public Result getDiagramByBusinessKey(String businessKey) {
		Result result = new Result();

		if (StringUtil.isEmpty(businessKey)) {
			result.setError(4006, "获取业务key失败");
			return result;
		}

		// The history service is used so that ended instances, which no longer exist in the
		// runtime, are still found by business key.
		HistoricProcessInstance hip = historyService.createHistoricProcessInstanceQuery()
				.processInstanceBusinessKey(businessKey).singleResult();
		if (hip == null) {
			result.setError(4006, "找不到对应的流程实例");
			return result;
		}

		// The base diagram is taken from the definition the instance ran on, so it stays right
		// after newer versions are deployed.
		InputStream is = repositoryService.getProcessDiagram(hip.getProcessDefinitionId());
		try {
			// 如果流程已经结束，则直接返回原始流程图
			if (hip.getEndTime() != null) {
				result.setOK(200, "获取成功", is);
				return result;
			}

			BufferedImage image = ImageIO.read(is);

			Graphics2D g2d = image.createGraphics();
			g2d.setColor(Color.RED);

			BpmnModel model = repositoryService.getBpmnModel(hip.getProcessDefinitionId());

			// 使用流程实例ID，查询当前活动节点并标红
			List<String> activeActivityIds = runtimeService.getActiveActivityIds(hip.getId());
			for (String id: activeActivityIds) {
				GraphicInfo graphicInfo = model.getGraphicInfo(id);//获取坐标
				g2d.drawRoundRect((int)graphicInfo.getX(), (int)graphicInfo.getY(), (int)graphicInfo.getWidth(), (int)graphicInfo.getHeight(), 20, 20);
			}

			// Re-encoded to PNG in memory, as in getDiagram, so the caller gets a stream of the
			// marked image.
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			ImageIO.write(image, "png", output);
			ByteArrayInputStream in = new ByteArrayInputStream(output.toByteArray());

			result.setOK(200, "获取成功", in);
		} catch (Exception e) {
			e.printStackTrace();
			result.setError(4006, "获取流程图失败");
		}

		return result;
	}

	/**
	 * 根据业务key获取所有批注信息
	 * @param businessKey
	 * @return
	 */
	@Override
	public Result getCommentListByBusinessKey(String businessKey) {
		Result result = new Result();
		if (StringUtil.isEmpty(businessKey)) {
			result.setError(4006, "获取业务key失败");
			return result;
		}

		// Looks up the instance in history so comments can still be fetched after the process has
		// ended.
		HistoricProcessInstance hip = historyService.createHistoricProcessInstanceQuery()
				.processInstanceBusinessKey(businessKey).singleResult();
		if (hip == null) {
			result.setError(4006, "找不到对应的流程实例");
			return result;
		}

		// Reuses the instance-id lookup, so the comment list can be null only if the historic id
		// were empty.
		List<CommentVo> commentList = getCommentListByProcInstId(hip.getId());
		result.setOK(200, "获取成功", commentList);
		return result;
	}

	/**
	 * 根据部署id删除流程部署
	 * @param deploymentId
	 * @return
	 */
	@Override
	public Result delDeploy(String deploymentId) {
		Result result = new Result();

		if (StringUtil.isEmpty(deploymentId)) {
			result.setError(4006, "获取部署id失败");
			return result;
		}

		// 删除部署信息
		repositoryService.deleteDeployment(deploymentId);

		result.setOK(200, "操作成功");
		return result;
	}
}
