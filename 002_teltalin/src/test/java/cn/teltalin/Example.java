/*
 * Standalone main that plays the web layer. It builds a web application context from the XML
 * config over a mock servlet context, binds a mock request to the thread, and resets the schema
 * and all process deployments. It then takes one leave bill through save, deploy, start and two
 * audits, printing each Result. Static fields share the context and request among the helpers, and
 * login swaps the session user before each role acts. leaveProcessZip is public so tests can
 * deploy the same process under another key.
 */
package cn.teltalin;

import cn.teltalin.busi.service.LeaveService;
import cn.teltalin.busi.vo.LeaveVo;
import cn.teltalin.core.frame.base.Page;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.common.SessionInfo;
import cn.teltalin.sys.po.Org;
import cn.teltalin.sys.po.Position;
import cn.teltalin.sys.po.User;
import cn.teltalin.sys.service.EmployeeService;
import cn.teltalin.sys.service.OrgService;
import cn.teltalin.sys.service.PositionService;
import cn.teltalin.sys.service.UserService;
import cn.teltalin.sys.vo.EmployeeVo;
import cn.teltalin.sys.vo.UserVo;
import cn.teltalin.workflow.search.TaskSearch;
import cn.teltalin.workflow.service.WorkflowService;
import cn.teltalin.workflow.vo.TaskVo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.sql.DataSource;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.repository.Deployment;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.util.StreamUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.GenericWebApplicationContext;

/**
 * 示例：做web层的那部分（加载容器、把请求与登录用户放进session），
 * 然后请假单走一遍审批：保存、部署流程、发起、待办、任务信息、审批。
 * 注意：会重建 teltalin 库中本项目的表。
 */
public class Example {
	private static GenericWebApplicationContext context;
	private static MockHttpServletRequest request;

	public static void main(String[] args) throws IOException {
		// Set before the context starts, so any AWT code loaded later runs without a display.
		System.setProperty("java.awt.headless", "true");
		MockServletContext servletContext = new MockServletContext();
		context = new GenericWebApplicationContext(servletContext);
		// Definitions must be registered before refresh, which creates the beans.
		new XmlBeanDefinitionReader(context).loadBeanDefinitions("classpath:applicationContext.xml");
		context.refresh();
		request = new MockHttpServletRequest(servletContext);
		// Binding the request to the thread lets code that reads RequestContextHolder reach this
		// request and its session outside a servlet call.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		// 重建示例数据：本项目的表与以前的流程部署
		new ResourceDatabasePopulator(new ClassPathResource("sql/schema.sql")).execute(context.getBean(DataSource.class));
		RepositoryService repositoryService = context.getBean(RepositoryService.class);
		for (Deployment deployment : repositoryService.createDeploymentQuery().list()) {
			// Cascade true also removes each deployment's process instances and history, so no old
			// tasks remain.
			repositoryService.deleteDeployment(deployment.getId(), true);
		}

		// 机构、岗位与三名员工：申请人、部门经理、总监
		Org org = new Org();
		org.setParentId(0);
		org.setOrgName("研发部");
		context.getBean(OrgService.class).add(org);
		// Each employee gets a new post in the same org; addPost returns the post id that
		// addEmployee passes as the only post.
		UserVo applicant = addEmployee("张三", "13800000001", addPost(org.getId(), "工程师", 1));
		UserVo manager = addEmployee("李四", "13800000002", addPost(org.getId(), "部门经理", 3));
		UserVo director = addEmployee("王五", "13800000003", addPost(org.getId(), "总监", 5));

		// 申请人保存请假单
		login(applicant);
		LeaveService leaveService = context.getBean(LeaveService.class);
		LeaveVo leaveVo = new LeaveVo();
		leaveVo.setUserId(applicant.getId());
		leaveVo.setType("年假");
		leaveVo.setLeaveTimeStartStr("2026-12-21 09:00:00");
		leaveVo.setLeaveTimeEndStr("2026-12-22 18:00:00");
		leaveVo.setLeaveHours(16f);
		leaveVo.setRemark("回家探亲");
		print("保存请假单", leaveService.save(leaveVo));
		// The id and code read after save come from the same leaveVo object, so save must fill
		// them in place.
		System.out.println("单号 " + leaveVo.getCode());

		// 部署流程并由申请人发起，部门审批交给部门经理
		WorkflowService workflowService = context.getBean(WorkflowService.class);
		print("部署流程", workflowService.deploy(leaveProcessZip("Leave"), "leave.zip", "示例"));
		print("发起流程", workflowService.startProcess(leaveVo.getCode(), leaveVo.getId(), manager.getId()));
		System.out.println("状态 " + leaveService.getVoById(leaveVo.getId()).getState() + "（1：审核中）");

		// 部门经理同意（超过8小时，转其直接上级总监），总监同意并办结
		audit(workflowService, manager, "同意，请总监审批", 1);
		System.out.println("状态 " + leaveService.getVoById(leaveVo.getId()).getState());
		audit(workflowService, director, "同意", 2);
		System.out.println("状态 " + leaveService.getVoById(leaveVo.getId()).getState() + "（2：审核通过）");

		TaskSearch filed = new TaskSearch();
		filed.setUserId(applicant.getId());
		System.out.println("申请人已归档流程数 " + workflowService.getTaskFiledPage(filed).getTotal());
		context.close();
	}

	/**
	 * 审批人登录，查看待办和任务信息，带批注审批第一条待办
	 */
	private static void audit(WorkflowService workflowService, UserVo auditor, String comment, int action) {
		login(auditor);
		TaskSearch taskSearch = new TaskSearch();
		taskSearch.setUserId(auditor.getId());
		Page<TaskVo> page = workflowService.getTaskToDoPage(taskSearch);
		// Assumes the auditor has at least one pending task and takes the first row.
		TaskVo task = page.getRowsObject().get(0);
		System.out.println(auditor.getEmployeeVo().getRealName() + " 待办 " + page.getTotal() + "：" + task.getName() + " " + task.getBusinessKey());
		Result info = workflowService.getTaskInfo(task.getId());
		print("任务信息", info);
		// The task info data is cast to a Map, and only its actionMap entry is printed.
		System.out.println("可选操作 " + ((Map<?, ?>) info.getData()).get("actionMap"));
		// The business key has the form code#id, e.g. ABC#12 splits into ABC and 12, and the id
		// part is parsed back to an Integer.
		String[] busi = task.getBusinessKey().split("#");
		print("审批", workflowService.audit(task.getId(), busi[0], Integer.valueOf(busi[1]), comment, action, null));
	}

	private static Integer addPost(Integer orgId, String postName, int postLevel) {
		Position position = new Position();
		position.setOrgId(orgId);
		position.setPostName(postName);
		position.setPostLevel(postLevel);
		context.getBean(PositionService.class).add(position);
		return position.getId();
	}

	/**
	 * Unlike BaseTest.addEmployee, this reads the created User straight from the result data
	 * without checking success first.
	 */
	private static UserVo addEmployee(String realName, String mobilePhone, Integer postId) {
		EmployeeVo employeeVo = new EmployeeVo();
		employeeVo.setRealName(realName);
		employeeVo.setMobilePhone(mobilePhone);
		// Concatenating with an empty string gives the text form that setPostIds takes, e.g. 5
		// becomes "5".
		employeeVo.setPostIds(postId + "");
		Result result = context.getBean(EmployeeService.class).addEmployee(employeeVo);
		UserVo userVo = new UserVo();
		userVo.setId(((User) result.getData()).getId());
		return context.getBean(UserService.class).getUserInfo(userVo);
	}

	private static void login(UserVo userVo) {
		SessionInfo sessionInfo = new SessionInfo();
		sessionInfo.setUser(userVo);
		request.getSession().setAttribute("sessionInfo", sessionInfo);
	}

	/**
	 * Prints only the code and message; the result data is not shown.
	 */
	private static void print(String step, Result result) {
		System.out.println(step + "：" + result.getCode() + " " + result.getMsg());
	}

	/**
	 * 示例流程打成zip，流程key可替换（测试中另以其他key部署）
	 */
	public static InputStream leaveProcessZip(String processKey) throws IOException {
		String bpmn = StreamUtils.copyToString(new ClassPathResource("process/leave.bpmn20.xml").getInputStream(), StandardCharsets.UTF_8);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			// The entry name ends in .bpmn20.xml, the suffix the Activiti deployer uses to
			// recognise a process file.
			zip.putNextEntry(new ZipEntry(processKey + ".bpmn20.xml"));
			// Only the quoted word "Leave" is replaced, quotes included, so with key X every
			// "Leave" becomes "X", while other quoted words that merely contain Leave stay
			// unchanged.
			zip.write(bpmn.replace("\"Leave\"", "\"" + processKey + "\"").getBytes(StandardCharsets.UTF_8));
		}
		return new ByteArrayInputStream(out.toByteArray());
	}
}
