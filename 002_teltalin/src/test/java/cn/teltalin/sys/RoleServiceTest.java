/*
 * Tests RoleService's role-menu and user-role links, lookup by role code, and default role
 * assignment. Menu links are read straight from sys_role_menu with a JdbcTemplate; user roles are
 * read through RoleSearch with isOnlyUserRole. Failures are checked through err against code 4006
 * and an exact message.
 */
package cn.teltalin.sys;

import cn.teltalin.BaseTest;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.po.*;
import cn.teltalin.sys.search.RoleSearch;
import cn.teltalin.sys.service.RoleService;
import cn.teltalin.sys.vo.RoleVo;
import java.util.*;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import static org.junit.Assert.*;

public class RoleServiceTest extends BaseTest {
	@Autowired
	private RoleService roleService;

	/**
	 * Uses the code as the name as well, and returns the id that add fills in.
	 */
	private Integer addRole(String code) {
		Role role = new Role();
		role.setRoleName(code);
		role.setRoleCode(code);
		roleService.add(role);
		return role.getId();
	}

	/**
	 * The created User comes back as the Result data.
	 */
	private Integer addUser(String name) {
		return ((User) userService.initUser(name, null, true).getData()).getId();
	}

	/**
	 * isOnlyUserRole limits the list to roles the user holds.
	 */
	private List<Integer> userRoleIds(Integer userId) {
		RoleSearch search = new RoleSearch();
		search.setUserId(userId);
		search.setIsOnlyUserRole(true);
		List<Integer> ids = new ArrayList<>();
		for (Role role : roleService.getList(search)) {
			ids.add(role.getId());
		}
		return ids;
	}

	private void err(String msg, Result r) {
		assertEquals(4006, r.getCode());
		assertEquals(msg, r.getMsg());
	}

	@Test
	public void saveRoleMenu() {
		Integer roleId = addRole("admin"), other = addRole("other");
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		String sql = "select menu_id from sys_role_menu where role_id = ? order by menu_id";
		// Giving another role menu 9 first shows that later saves touch only roleId's rows.
		roleService.saveRoleMenu(other, "9");
		Result r = roleService.saveRoleMenu(roleId, "1,2");
		assertEquals(200, r.getCode());
		assertEquals("保存成功", r.getMsg());
		assertEquals(Arrays.asList(1, 2), jdbc.queryForList(sql, Integer.class, roleId));
		// Each save replaces the role's rows: 1,2 becomes 3.
		roleService.saveRoleMenu(roleId, "3");
		assertEquals(Arrays.asList(3), jdbc.queryForList(sql, Integer.class, roleId));
		// An empty string clears every row and still succeeds.
		assertTrue(roleService.saveRoleMenu(roleId, "").isSuccess());
		assertTrue(jdbc.queryForList(sql, Integer.class, roleId).isEmpty());
		assertEquals(Arrays.asList(9), jdbc.queryForList(sql, Integer.class, other));
		err("角色id不能为空", roleService.saveRoleMenu(null, "1"));
	}

	@Test
	public void saveUserRole() {
		Integer a = addRole("a"), b = addRole("b"), userId = addUser("u1"), other = addUser("u2");
		// The employee role is already present and is fetched by its code.
		Integer emp = roleService.getByRoleCode("employee").getId();
		roleService.saveUserRole(other, a + "");
		Result r = roleService.saveUserRole(userId, a + "," + b);
		assertEquals(200, r.getCode());
		assertEquals("保存成功", r.getMsg());
		assertEquals(Arrays.asList(a, b), userRoleIds(userId));
		// Replaces a and b with the employee role, and leaves the other user's roles alone.
		roleService.saveUserRole(userId, emp + "");
		assertEquals(Arrays.asList(emp), userRoleIds(userId));
		assertEquals(Arrays.asList(a), userRoleIds(other));
		RoleSearch search = new RoleSearch();
		search.setUserId(userId);
		// Without isOnlyUserRole every role is listed (three here), and isUserRole marks the ones
		// the user holds.
		List<RoleVo> all = roleService.getList(search);
		assertEquals(3, all.size());
		for (RoleVo role : all) {
			assertEquals(role.getId().equals(emp), role.getIsUserRole());
		}
		err("用户id不能为空", roleService.saveUserRole(null, a + ""));
		// The Integer overload adds a single role, keeps the existing ones and returns a boolean.
		assertTrue(roleService.saveUserRole(userId, b));
		assertEquals(Arrays.asList(emp, b), userRoleIds(userId));
	}

	@Test
	public void getByRoleCodeAndInitRole() {
		RoleVo role = roleService.getByRoleCode("employee");
		assertEquals("员工", role.getRoleName());
		assertNull(roleService.getByRoleCode("none"));
		// An empty code yields null, like an unknown one.
		assertNull(roleService.getByRoleCode(""));
		Integer userId = addUser("u1");
		// Assigns the role found by its code to the user.
		Result r = roleService.initRole("employee", userId);
		assertEquals(200, r.getCode());
		assertEquals("初始化用户角色成功", r.getMsg());
		assertEquals(Arrays.asList(role.getId()), userRoleIds(userId));
		err("获取默认角色信息失败！", roleService.initRole("none", userId));
		err("角色编码不能为空！", roleService.initRole("", userId));
		err("用户id不能为空！", roleService.initRole("employee", null));
	}
}
