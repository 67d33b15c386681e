/*
 * Tests tree building for dictionaries, menus and organisations, the highest post level, child
 * regions, attachment saving and basic position CRUD. The tree test adds the same four-node shape
 * to three tables and then builds trees from the full lists. The attachment test saves batches
 * under a source id and type and reads them back through files.
 */
package cn.teltalin.sys;

import cn.teltalin.BaseTest;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.constant.BusiConstant.AttachSource;
import cn.teltalin.sys.po.*;
import cn.teltalin.sys.po.Dictionary;
import cn.teltalin.sys.search.*;
import cn.teltalin.sys.service.*;
import cn.teltalin.sys.vo.*;
import java.util.*;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import static org.junit.Assert.*;

public class SysServiceTest extends BaseTest {
	@Autowired
	private DictionaryService dictionaryService;
	@Autowired
	private MenuService menuService;
	@Autowired
	private RegionService regionService;
	@Autowired
	private AttachmentService attachmentService;

	@Test
	public void getTreeByParentId() {
		// ids[k][i] is the id of node i in table k: 0 dictionary, 1 menu, 2 org.
		Integer[][] ids = new Integer[3][4];
		for (int i = 0; i < 4; i++) {
			// 0 与 1 为顶级，2 在 0 之下，3 在 2 之下
			int p = i < 2 ? -1 : i == 2 ? 0 : 2;
			Dictionary dict = new Dictionary();
			// Parent id 0 marks a root. Because p is always below i, each parent's id is assigned
			// before its children are added.
			dict.setParentId(p < 0 ? 0 : ids[0][p]);
			dictionaryService.add(dict);
			ids[0][i] = dict.getId();
			Menu menu = new Menu();
			menu.setParentId(p < 0 ? 0 : ids[1][p]);
			menuService.add(menu);
			ids[1][i] = menu.getId();
			Org org = new Org();
			org.setParentId(p < 0 ? 0 : ids[2][p]);
			orgService.add(org);
			ids[2][i] = org.getId();
		}
		// A null parent returns the roots, nodes 0 and 1. Node 3 is reached as the first
		// grandchild of node 0.
		List<DictionaryVo> dicts = dictionaryService.getTreeByParentId(dictionaryService.getList(new DictionarySearch()), null);
		assertEquals(Arrays.asList(ids[0][0], ids[0][1]), Arrays.asList(dicts.get(0).getId(), dicts.get(1).getId()));
		assertEquals(ids[0][3], dicts.get(0).getChildren().get(0).getChildren().get(0).getId());
		List<MenuVo> menus = menuService.getTreeByParentId(menuService.getList(new MenuSearch()), null);
		assertEquals(Arrays.asList(ids[1][0], ids[1][1]), Arrays.asList(menus.get(0).getId(), menus.get(1).getId()));
		assertEquals(ids[1][3], menus.get(0).getChildren().get(0).getChildren().get(0).getId());
		// Passing node 0's id returns only its subtree: node 2, with node 3 as its child.
		List<OrgVo> orgs = orgService.getTreeByParentId(orgService.getList(new OrgSearch()), ids[2][0]);
		assertEquals(1, orgs.size());
		assertEquals(ids[2][2], orgs.get(0).getId());
		assertEquals(ids[2][3], orgs.get(0).getChildren().get(0).getId());
		assertEquals(2, orgService.getTreeByParentId(orgService.getList(new OrgSearch()), null).size());
	}

	@Test
	public void getMaxPostLevelAndLocation() {
		List<PositionVo> posts = new ArrayList<>();
		// Levels 2, 5 and 3 plus a null entry. The maximum is 5, the null entry is skipped, and a
		// null list gives 0.
		for (int level : new int[] {2, 5, 3}) {
			PositionVo post = new PositionVo();
			post.setPostLevel(level);
			posts.add(post);
		}
		posts.add(null);
		assertEquals(Integer.valueOf(5), positionService.getMaxPostLevel(posts));
		assertEquals(Integer.valueOf(0), positionService.getMaxPostLevel(null));
		Integer[] ids = new Integer[4];
		for (int i = 0; i < 4; i++) {
			Region region = new Region();
			// r0 is the root. r1 and r2 hang under r0, and r3 under r1.
			region.setParentId(i == 0 ? 0 : i < 3 ? ids[0] : ids[1]);
			region.setRegionName("r" + i);
			regionService.add(region);
			ids[i] = region.getId();
		}
		RegionSearch search = new RegionSearch();
		search.setParentId(ids[0]);
		// Only direct children of r0 come back, so r3 is excluded.
		Result r = regionService.getLocation(search);
		assertEquals(200, r.getCode());
		assertEquals("获取成功", r.getMsg());
		List<Region> list = (List<Region>) r.getData();
		assertEquals(Arrays.asList("r1", "r2"), Arrays.asList(list.get(0).getRegionName(), list.get(1).getRegionName()));
		assertEquals(2, list.size());
	}

	private AttachmentVo attach(Integer id, String fileName) {
		AttachmentVo vo = new AttachmentVo();
		vo.setId(id);
		vo.setFileName(fileName);
		return vo;
	}

	/**
	 * Joins file name and state, so file a with state 1 reads "a1". A null state lists every
	 * state.
	 */
	private List<String> files(Integer sourceId, Integer state) {
		List<String> names = new ArrayList<>();
		for (Attachment a : attachmentService.getListBy(sourceId, AttachSource.LEAVE, state)) {
			names.add(a.getFileName() + a.getState());
		}
		return names;
	}

	@Test
	public void saveAttach() {
		List<AttachmentVo> list = Arrays.asList(attach(null, "a"), attach(null, "b"));
		// Saves two files under source id 7 and type LEAVE, and fills each item's id.
		Result r = attachmentService.saveAttach(list, 7, AttachSource.LEAVE, true);
		assertEquals(200, r.getCode());
		assertEquals("保存附件成功", r.getMsg());
		// The same type with another source id, and another type with the same id, show that saves
		// stay within one source id and type.
		attachmentService.saveAttach(Arrays.asList(attach(null, "x")), 8, AttachSource.LEAVE, true);
		attachmentService.saveAttach(Arrays.asList(attach(null, "y")), 7, AttachSource.TRAVEL, true);
		Attachment a = attachmentService.getById(list.get(0).getId());
		// The LEAVE type sets the source table and a fixed remark.
		assertEquals("busi_leave", a.getSourceTable());
		assertEquals("请假申请单附件", a.getRemark());
		assertEquals(Arrays.asList("a1", "b1"), files(7, 1));
		// With false, the kept id a and new item c stay at state 1, while the omitted b is set to
		// 0 rather than removed.
		r = attachmentService.saveAttach(Arrays.asList(attach(list.get(0).getId(), "a"), attach(null, "c")), 7, AttachSource.LEAVE, false);
		assertTrue(r.isSuccess());
		assertEquals(Arrays.asList("a1", "c1"), files(7, 1));
		assertEquals(Arrays.asList("a1", "b0", "c1"), files(7, null));
		assertEquals(Arrays.asList("x1"), files(8, null));
		assertEquals(1, attachmentService.getListBy(7, AttachSource.TRAVEL, 1).size());
		// A null source id or a null type fails with its own message.
		assertEquals("附件来源id不能为空", attachmentService.saveAttach(list, null, AttachSource.LEAVE, true).getMsg());
		r = attachmentService.saveAttach(list, 7, null, true);
		assertEquals(4006, r.getCode());
		assertEquals("附件来源类型不能为空", r.getMsg());
	}

	@Test
	public void crud() {
		Integer orgId = addOrg("研发部");
		Position post = new Position();
		post.setOrgId(orgId);
		post.setPostName("工程师");
		post.setPostLevel(2);
		assertTrue(positionService.add(post));
		Integer id = post.getId(), other = addPost(orgId, "组长", 3);
		Position change = new Position();
		change.setId(id);
		change.setPostName("高级工程师");
		// Only id and name are set. The level read back is still 2, so unset fields are left
		// alone.
		assertTrue(positionService.update(change));
		// getById returns a PositionVo that carries the organisation name.
		PositionVo vo = (PositionVo) positionService.getById(id);
		assertEquals("高级工程师", vo.getPostName());
		assertEquals(Integer.valueOf(2), vo.getPostLevel());
		assertEquals("研发部", vo.getOrgName());
		PositionSearch search = new PositionSearch();
		search.setIds(new String[] {id + "", other + ""});
		assertEquals(2, positionService.getList(search).size());
		search.setIds(new String[] {id + ""});
		// Deletes only the ids in the search, leaving other.
		assertTrue(positionService.delete(search));
		assertNull(positionService.getById(id));
		search.setIds(new String[] {id + "", other + ""});
		assertEquals(1, positionService.getList(search).size());
	}
}
