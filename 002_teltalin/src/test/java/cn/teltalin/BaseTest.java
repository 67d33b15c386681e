/*
 * Base class for Spring integration tests that boots the application from its XML config with test
 * JDBC properties and runs each test method in a transaction. The schema script runs once per JVM
 * before the first transaction. The helpers then create orgs, posts, employees and attachment
 * lists through the real services and put a user into the mocked session. addEmployee chains two
 * services: it reads the created User from the employee result and rebuilds the full user view
 * from that id.
 */
package cn.teltalin;

import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.common.SessionInfo;
import cn.teltalin.sys.po.Org;
import cn.teltalin.sys.po.Position;
import cn.teltalin.sys.po.User;
import cn.teltalin.sys.service.EmployeeService;
import cn.teltalin.sys.service.OrgService;
import cn.teltalin.sys.service.PositionService;
import cn.teltalin.sys.service.UserService;
import cn.teltalin.sys.vo.AttachmentVo;
import cn.teltalin.sys.vo.EmployeeVo;
import cn.teltalin.sys.vo.UserVo;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.transaction.BeforeTransaction;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.transaction.annotation.Transactional;

/**
 * 测试基类：真实的applicationContext.xml，每个测试回滚
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:applicationContext.xml")
@TestPropertySource("classpath:jdbc-test.properties")
@Transactional
public abstract class BaseTest {
	/**
	 * Static, because JUnit makes a new instance for each test method; an instance flag would
	 * rerun the schema script every time.
	 */
	private static boolean schemaLoaded;

	@Autowired
	protected DataSource dataSource;
	@Autowired
	protected MockHttpServletRequest request;
	@Autowired
	protected OrgService orgService;
	@Autowired
	protected PositionService positionService;
	@Autowired
	protected EmployeeService employeeService;
	@Autowired
	protected UserService userService;

	/**
	 * Runs before the test transaction opens, so the schema statements are not rolled back with
	 * each test's data.
	 */
	@BeforeTransaction
	public void loadSchema() {
		if (!schemaLoaded) {
			new ResourceDatabasePopulator(new ClassPathResource("sql/schema.sql")).execute(dataSource);
			schemaLoaded = true;
		}
	}

	/**
	 * 把用户放入session，如web层登录后所做
	 */
	protected void login(UserVo userVo) {
		SessionInfo sessionInfo = new SessionInfo();
		sessionInfo.setUser(userVo);
		// Stored under the key sessionInfo on the autowired mock request's session, replacing any
		// earlier user.
		request.getSession().setAttribute("sessionInfo", sessionInfo);
	}

	protected Integer addOrg(String orgName) {
		Org org = new Org();
		org.setParentId(0);
		org.setOrgName(orgName);
		orgService.add(org);
		// The id is read from the same object after add, so it depends on the insert writing the
		// generated key back.
		return org.getId();
	}

	protected Integer addPost(Integer orgId, String postName, int postLevel) {
		Position position = new Position();
		position.setOrgId(orgId);
		position.setPostName(postName);
		position.setPostLevel(postLevel);
		positionService.add(position);
		return position.getId();
	}

	/**
	 * 新增员工（同时建登录），返回由 getUserInfo 组装的用户
	 */
	protected UserVo addEmployee(String realName, String mobilePhone, String postIds) {
		EmployeeVo employeeVo = new EmployeeVo();
		employeeVo.setRealName(realName);
		employeeVo.setMobilePhone(mobilePhone);
		employeeVo.setPostIds(postIds);
		Result result = employeeService.addEmployee(employeeVo);
		// Fails fast with the service's own message instead of failing later at the cast of the
		// result data.
		if (!result.isSuccess()) {
			throw new IllegalStateException(result.getMsg());
		}
		UserVo userVo = new UserVo();
		userVo.setId(((User) result.getData()).getId());
		return userService.getUserInfo(userVo);
	}

	/**
	 * 附件列表：文件名与路径 /upload/文件名
	 */
	protected List<AttachmentVo> attachments(String... fileNames) {
		// Each name becomes a path under /upload/, e.g. a.pdf gives /upload/a.pdf; with no names
		// the list is empty.
		List<AttachmentVo> list = new ArrayList<>();
		for (String fileName : fileNames) {
			AttachmentVo attachmentVo = new AttachmentVo();
			attachmentVo.setFileName(fileName);
			attachmentVo.setFilePath("/upload/" + fileName);
			list.add(attachmentVo);
		}
		return list;
	}
}
