/*
 * Tests user creation and assembled user info. The last flag of initUser decides whether an
 * existing name is an error. getUserInfo fills roles, and the employee with its positions, onto
 * the UserVo it is given.
 */
package cn.teltalin.sys;

import cn.teltalin.BaseTest;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.po.User;
import cn.teltalin.sys.vo.*;
import org.junit.Test;
import static org.junit.Assert.*;

public class UserServiceTest extends BaseTest {
	@Test
	public void initUser() {
		// An empty password is stored as the value the employee tests also expect.
		Result r = userService.initUser("zhang", "", true);
		assertEquals(200, r.getCode());
		assertEquals("初始化系统用户成功", r.getMsg());
		User u = userService.getById(((User) r.getData()).getId());
		assertEquals("zhang", u.getUserName());
		assertEquals("670b14728ad9902aecba32e22fa4f6bd", u.getPwd());
		assertNotNull(u.getCreateTime());
		// With true, an existing name is rejected.
		r = userService.initUser("zhang", "abc", true);
		assertEquals(4006, r.getCode());
		assertEquals("初始化系统用户信息失败：该用户已经存在！", r.getMsg());
		// With false, the same name succeeds, and the returned user's stored password differs from
		// the one for the empty password.
		r = userService.initUser("zhang", "abc", false);
		assertTrue(r.isSuccess());
		assertEquals("900150983cd24fb0d6963f7d28e17f72", userService.getById(((User) r.getData()).getId()).getPwd());
	}

	@Test
	public void getUserInfo() {
		Integer orgA = addOrg("研发部"), orgB = addOrg("市场部");
		UserVo u = addEmployee("张三", "13800000001", addPost(orgA, "工程师", 1) + "," + addPost(orgB, "专员", 2));
		assertEquals(1, u.getRoleList().size());
		assertEquals("employee", u.getRoleList().get(0).getRoleCode());
		EmployeeVo emp = u.getEmployeeVo();
		assertEquals("张三", emp.getRealName());
		assertEquals(u.getId(), emp.getUserId());
		assertEquals(2, emp.getPostList().size());
		// The second post is the one in the second organisation.
		PositionVo p = emp.getPostList().get(1);
		assertEquals("专员", p.getPostName());
		assertEquals("市场部", p.getOrgName());
		assertEquals(emp.getId(), p.getEmpId());
		UserVo plain = new UserVo();
		plain.setId(((User) userService.initUser("lisi", null, true).getData()).getId());
		// Fills the given object in place. A user with no employee gets an empty role list and a
		// null employee.
		userService.getUserInfo(plain);
		assertTrue(plain.getRoleList().isEmpty());
		assertNull(plain.getEmployeeVo());
	}
}
