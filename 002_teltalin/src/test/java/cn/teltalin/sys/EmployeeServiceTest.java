/*
 * Tests the employee service against the database: adding and updating employees with or without a
 * linked user account, saving and deleting position links, deleting employees and finding an
 * employee's superior. Each test builds its own organisations, posts and employees, calls the
 * service, and reads the results back through service getters. Position links are read back
 * through getEmpPostList via postIds. Each failure is checked through err against code 4006 and an
 * exact message.
 */
package cn.teltalin.sys;

import cn.teltalin.BaseTest;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.po.*;
import cn.teltalin.sys.search.EmployeeSearch;
import cn.teltalin.sys.vo.*;
import java.util.*;
import org.junit.Test;
import static org.junit.Assert.*;

public class EmployeeServiceTest extends BaseTest {
	/**
	 * A ten-digit prefix. Appending one digit gives an eleven-digit number, such as M + 1 =
	 * "13800000001", so each employee gets a distinct valid mobile number.
	 */
	private static final String M = "1380000000";

	/**
	 * Builds the minimal form the service validates. id is null for adds and the target key for
	 * updates; postIds is a comma-separated id string such as "3,4".
	 */
	private EmployeeVo vo(Integer id, String name, String phone, String postIds) {
		EmployeeVo vo = new EmployeeVo();
		vo.setId(id);
		vo.setRealName(name);
		vo.setMobilePhone(phone);
		vo.setPostIds(postIds);
		return vo;
	}

	/**
	 * Lists position links with one filter: "empId" with a single id, or "empIds" with a String
	 * array. Returns the position ids in the order the service yields them, and an empty list when
	 * there are no links.
	 */
	private List<Integer> postIds(String key, Object value) {
		Map<String, Object> params = new HashMap<>();
		params.put(key, value);
		List<Integer> ids = new ArrayList<>();
		for (PositionVo post : employeeService.getEmpPostList(params)) {
			ids.add(post.getId());
		}
		return ids;
	}

	/**
	 * Messages are compared exactly, full-width punctuation included. The one-argument add ends
	 * its messages with "！", while addEmployee(vo, true) does not.
	 */
	private void err(String msg, Result r) {
		assertEquals(4006, r.getCode());
		assertEquals(msg, r.getMsg());
	}

	@Test
	public void addEmployee() {
		Integer orgId = addOrg("A"), p1 = addPost(orgId, "p1", 1), p2 = addPost(orgId, "p2", 2);
		EmployeeVo vo = vo(null, "a", M + 1, p1 + "," + p2);
		// The birthday has no time part and reads back at midnight, while the induction time keeps
		// its seconds, as the format checks below show.
		vo.setBirthdayStr("1990-05-06");
		vo.setInductionTimeStr("2020-01-02 09:30:00");
		// The one-argument add also creates a user, returned as the Result data, and fills vo's
		// id, which is compared with the stored employee below.
		Result r = employeeService.addEmployee(vo);
		assertEquals(200, r.getCode());
		assertEquals("初始化系统用户成功", r.getMsg());
		User user = userService.getById(((User) r.getData()).getId());
		assertEquals(M + 1, user.getUserName());
		// The same stored value that initUser gives an empty password in UserServiceTest.
		assertEquals("670b14728ad9902aecba32e22fa4f6bd", user.getPwd());
		EmployeeVo emp = employeeService.getByUserId(user.getId());
		assertEquals(vo.getId(), emp.getId());
		assertEquals("a", emp.getRealName());
		// %tF %<tT prints date and time from one Date argument, because < reuses the previous
		// argument.
		assertEquals("1990-05-06 00:00:00", String.format("%tF %<tT", emp.getBirthday()));
		assertEquals("2020-01-02 09:30:00", String.format("%tF %<tT", emp.getInductionTime()));
		// Links come back in the order they were posted, p1 then p2.
		assertEquals(Arrays.asList(p1, p2), postIds("empId", emp.getId()));
		UserVo info = new UserVo();
		info.setId(user.getId());
		assertEquals("employee", userService.getUserInfo(info).getRoleList().get(0).getRoleCode());
		// A name of a single space counts as empty.
		err("姓名不能为空！", employeeService.addEmployee(vo(null, " ", M + 2, "1")));
		err("手机号码不能为空！", employeeService.addEmployee(vo(null, "b", "", "1")));
		// Ten digits starting with 2 fail the format check.
		err("请输入有效的手机号码！", employeeService.addEmployee(vo(null, "b", "2380000000", "1")));
		err("职位不能为空！", employeeService.addEmployee(vo(null, "b", M + 2, "")));
		// M + 1 already belongs to the employee added above.
		err("该手机号码所属的员工信息已经存在", employeeService.addEmployee(vo(null, "b", M + 1, "1")));
	}

	@Test
	public void addEmployeeWithUser() {
		// The two-argument add accepts null postIds. With true it creates a user and sets vo's
		// userId.
		EmployeeVo vo = vo(null, "a", M + 1, null);
		Result r = employeeService.addEmployee(vo, true);
		assertEquals(200, r.getCode());
		assertEquals("操作成功", r.getMsg());
		assertEquals(M + 1, userService.getById(vo.getUserId()).getUserName());
		assertEquals(vo.getId(), employeeService.getByUserId(vo.getUserId()).getId());
		EmployeeVo noUser = vo(null, "b", M + 2, null);
		// With false no user is created, so the stored employee has a null userId.
		assertTrue(employeeService.addEmployee(noUser, false).isSuccess());
		EmployeeVo found = employeeService.getByMobilePhone(M + 2);
		assertEquals(noUser.getId(), found.getId());
		assertNull(found.getUserId());
		// An empty number or a null user id yields null rather than a failed Result.
		assertNull(employeeService.getByMobilePhone(""));
		assertNull(employeeService.getByUserId(null));
		err("姓名不能为空", employeeService.addEmployee(vo(null, "", M + 3, null), true));
		err("手机号码不能为空", employeeService.addEmployee(vo(null, "c", null, null), true));
		err("请输入有效的手机号码", employeeService.addEmployee(vo(null, "c", "1380000000a", null), true));
		// The duplicate check also covers employees that have no user.
		err("该手机号码所属的员工信息已经存在", employeeService.addEmployee(vo(null, "c", M + 2, null), true));
	}

	@Test
	public void updateEmployee() {
		Integer orgId = addOrg("A"), p1 = addPost(orgId, "p1", 1), p2 = addPost(orgId, "p2", 2);
		UserVo u = addEmployee("a", M + 1, p1 + "");
		Integer empId = u.getEmployeeVo().getId();
		// A second employee exists so that taking its number fails below.
		addEmployee("b", M + 2, p1 + "");
		// Changes name, number and posts together. The employee's new number is its own, so no
		// conflict arises.
		Result r = employeeService.updateEmployee(vo(empId, "a2", M + 5, p2 + ""));
		assertEquals(200, r.getCode());
		assertEquals("操作成功", r.getMsg());
		Employee emp = employeeService.getById(empId);
		assertEquals("a2", emp.getRealName());
		assertEquals(M + 5, emp.getMobilePhone());
		assertEquals(u.getId(), emp.getUserId());
		// The linked user's name follows the new mobile number.
		assertEquals(M + 5, userService.getById(u.getId()).getUserName());
		// Links are replaced, not appended: p1 is gone.
		assertEquals(Arrays.asList(p2), postIds("empId", empId));
		err("主键不能为空", employeeService.updateEmployee(vo(null, "a", M + 5, "1")));
		err("姓名不能为空", employeeService.updateEmployee(vo(empId, "", M + 5, "1")));
		err("手机号码不能为空", employeeService.updateEmployee(vo(empId, "a", "", "1")));
		// Twelve digits are rejected.
		err("请输入有效的手机号码", employeeService.updateEmployee(vo(empId, "a", "139000000011", "1")));
		err("职位不能为空！", employeeService.updateEmployee(vo(empId, "a", M + 5, null)));
		err("找不到主键对应的记录！", employeeService.updateEmployee(vo(-1, "a", M + 5, "1")));
		// M + 2 belongs to employee b.
		err("该手机号码所属的员工信息已经存在", employeeService.updateEmployee(vo(empId, "a", M + 2, "1")));
	}

	@Test
	public void updateEmployeeWithUser() {
		EmployeeVo vo = vo(null, "a", M + 1, null);
		employeeService.addEmployee(vo, false);
		// An update with false leaves an employee without a user still unlinked.
		assertTrue(employeeService.updateEmployee(vo(vo.getId(), "a", M + 1, null), false).isSuccess());
		assertNull(employeeService.getById(vo.getId()).getUserId());
		// With true, an employee that has no user gets one named after the new number.
		Result r = employeeService.updateEmployee(vo(vo.getId(), "a2", M + 5, null), true);
		assertEquals(200, r.getCode());
		assertEquals("操作成功", r.getMsg());
		EmployeeVo emp = employeeService.getByMobilePhone(M + 5);
		assertEquals("a2", emp.getRealName());
		assertEquals(M + 5, userService.getById(emp.getUserId()).getUserName());
		assertEquals(emp.getId(), employeeService.getByUserId(emp.getUserId()).getId());
		// Once linked, even an update with false renames the user to the new number.
		assertTrue(employeeService.updateEmployee(vo(vo.getId(), "a2", M + 6, null), false).isSuccess());
		assertEquals(M + 6, userService.getById(emp.getUserId()).getUserName());
		// Added so that M + 2 conflicts at the last check.
		employeeService.addEmployee(vo(null, "b", M + 2, null), false);
		err("主键不能为空", employeeService.updateEmployee(vo(null, "a", M + 3, null), true));
		// Three digits are too short.
		err("请输入有效的手机号码", employeeService.updateEmployee(vo(vo.getId(), "a", "138", null), true));
		err("找不到主键对应的记录！", employeeService.updateEmployee(vo(-1, "a", M + 3, null), true));
		err("该手机号码所属的员工信息已经存在", employeeService.updateEmployee(vo(vo.getId(), "a", M + 2, null), true));
	}

	@Test
	public void positions() {
		Integer orgA = addOrg("研发部"), orgB = addOrg("市场部");
		Integer p1 = addPost(orgA, "工程师", 1), p2 = addPost(orgB, "专员", 2), p3 = addPost(orgA, "组长", 3);
		Integer e1 = addEmployee("a", M + 1, p1 + "").getEmployeeVo().getId();
		Integer e2 = addEmployee("b", M + 2, p3 + "").getEmployeeVo().getId();
		Integer e3 = addEmployee("c", M + 3, p3 + "").getEmployeeVo().getId();
		// Replaces e1's single link with p1 and p2.
		Result r = employeeService.savePositions(e1, p1 + "," + p2);
		assertEquals(200, r.getCode());
		assertEquals("保存成功", r.getMsg());
		assertEquals(Arrays.asList(p1, p2), postIds("empId", e1));
		// With an array, the links of all listed employees come back together: e1's p1 and p2,
		// then e2's p3.
		assertEquals(Arrays.asList(p1, p2, p3), postIds("empIds", new String[] {e1 + "", e2 + ""}));
		err("员工id不能为空", employeeService.savePositions(null, p1 + ""));
		// Removes every link of e3 and returns a boolean.
		assertTrue(employeeService.delPositions(e3));
		assertTrue(postIds("empId", e3).isEmpty());
		EmployeeSearch search = new EmployeeSearch();
		search.setIds(new String[] {e1 + "", e2 + "", e3 + ""});
		// getList keeps the order e1, e2, e3, and getEmployPostList attaches each employee's
		// positions.
		List<EmployeeVo> list = employeeService.getEmployPostList(employeeService.getList(search));
		assertEquals(2, list.get(0).getPostList().size());
		// e1's second link is p2, which belongs to the second organisation.
		PositionVo post = list.get(0).getPostList().get(1);
		assertEquals("市场部", post.getOrgName());
		assertEquals(e1, post.getEmpId());
		assertEquals(p3, list.get(1).getPostList().get(0).getId());
		// An employee with no links gets a null list, not an empty one.
		assertNull(list.get(2).getPostList());
	}

	@Test
	public void delEmployee() {
		Integer orgId = addOrg("A"), p1 = addPost(orgId, "p1", 1);
		Integer empId = addEmployee("a", M + 1, p1 + "").getEmployeeVo().getId();
		Integer other = addEmployee("b", M + 2, p1 + "").getEmployeeVo().getId();
		// A null key and an unknown key both fail before anything is deleted.
		err("主键不能为空", employeeService.delEmployee(null));
		err("找不到主键对应的记录！", employeeService.delEmployee(-1));
		Result r = employeeService.delEmployee(empId);
		assertEquals(200, r.getCode());
		assertEquals("操作成功", r.getMsg());
		assertNull(employeeService.getById(empId));
		// Deleting the employee also removes its position links.
		assertTrue(postIds("empId", empId).isEmpty());
		assertNotNull(employeeService.getById(other));
		// Another employee's link to the same post survives.
		assertEquals(Arrays.asList(p1), postIds("empId", other));
	}

	@Test
	public void getSuperiorEmp() {
		Integer orgA = addOrg("A"), orgB = addOrg("B");
		// A level-3 employee in organisation B, so the superior lookup is shown to stay within the
		// employee's own organisation.
		addEmployee("x", M + 9, addPost(orgB, "经理", 3) + "");
		UserVo u = addEmployee("a", M + 1, addPost(orgA, "工程师", 1) + "," + addPost(orgA, "组长", 2));
		UserVo boss = addEmployee("b", M + 2, addPost(orgA, "经理", 3) + "");
		UserVo top = addEmployee("c", M + 3, addPost(orgA, "总监", 5) + "");
		// u's highest level is 2. The nearest higher level in the same organisation is boss at 3,
		// chosen over top at 5.
		assertEquals(boss.getEmployeeVo().getId(), employeeService.getSuperiorEmp(u.getId()).getId());
		assertEquals(top.getEmployeeVo().getId(), employeeService.getSuperiorEmp(boss.getId()).getId());
		// Nobody ranks above level 5 in organisation A, so the result is null.
		assertNull(employeeService.getSuperiorEmp(top.getId()));
		assertNull(employeeService.getSuperiorEmp(null));
		// A user with no employee record has no superior.
		assertNull(employeeService.getSuperiorEmp(((User) userService.initUser("admin", null, true).getData()).getId()));
	}
}
