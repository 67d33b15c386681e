package cn.teltalin.sys;

import cn.teltalin.BaseTest;
import cn.teltalin.sys.vo.UserVo;
import org.junit.Test;
import static org.junit.Assert.*;

public class SmokeTest extends BaseTest {
	@Test
	public void start() {
		Integer orgId = addOrg("研发部");
		UserVo u = addEmployee("张三", "13800000001", addPost(orgId, "工程师", 1) + "");
		login(u);
		assertEquals("张三", u.getEmployeeVo().getRealName());
		assertEquals("研发部", u.getEmployeeVo().getPostList().get(0).getOrgName());
		assertEquals(1, u.getRoleList().size());
		UserVo boss = addEmployee("李四", "13800000002", addPost(orgId, "经理", 3) + "");
		addEmployee("王五", "13800000003", addPost(orgId, "总监", 5) + "");
		assertEquals("李四", employeeService.getSuperiorEmp(u.getId()).getRealName());
		assertNull(employeeService.getSuperiorEmp(userService.getList(null).size() > 0 ? -1 : -1));
	}
}
