/*
 * Runs the knowledge service against the database through the BaseTest context. It covers creating
 * and editing entries with attachments, the validation messages for bad input, and rollback when
 * saving attachments fails. Each test builds its input with knowledge(), calls addKnowledgeVo or
 * updateKnowledgeVo, then reads the result back through getById and the attachment service. Later
 * steps rely on addKnowledgeVo writing the generated id back into the object it was given.
 */
package cn.teltalin.busi;

import cn.teltalin.BaseTest;
import cn.teltalin.busi.search.KnowledgeSearch;
import cn.teltalin.busi.service.KnowledgeService;
import cn.teltalin.busi.vo.KnowledgeVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.sys.vo.AttachmentVo;
import cn.teltalin.utils.DateUtil;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import static org.junit.Assert.*;

public class KnowledgeServiceTest extends BaseTest {
	@Autowired
	private KnowledgeService knowledgeService;
	@Autowired
	private AttachmentService attachmentService;

	/**
	 * Pass a null id to build input for add, or an existing id for update; content, target 3 and
	 * the effective-time string are fixed.
	 */
	private KnowledgeVo knowledge(Integer id, String title, int state) {
		KnowledgeVo vo = new KnowledgeVo();
		vo.setId(id);
		vo.setTitle(title);
		vo.setContent("内容");
		vo.setToId(3);
		vo.setState(state);
		vo.setEffectiveTimeStr("2024-12-31 23:59:59");
		return vo;
	}

	@Test
	public void addAndUpdate() {
		KnowledgeVo vo = knowledge(null, "报销流程", 0);
		vo.getAttachList().addAll(attachments("a.doc", "b.doc"));
		assertEquals("操作成功", knowledgeService.addKnowledgeVo(vo).getMsg());
		// vo.getId() is non-null here only because addKnowledgeVo filled in the generated key.
		KnowledgeVo got = (KnowledgeVo) knowledgeService.getById(vo.getId());
		assertEquals("报销流程", got.getTitle());
		assertEquals(Integer.valueOf(3), got.getToId());
		assertEquals(Integer.valueOf(2), got.getAttachNum());
		assertNull(got.getPublishTime());
		assertNotNull(got.getCreateTime());
		// The service must parse effectiveTimeStr into effectiveTime; the values are compared as
		// epoch millis.
		assertEquals(DateUtil.format("2024-12-31 23:59:59").getTime(), got.getEffectiveTime().getTime());
		List<AttachmentVo> attachList = attachmentService.getListBy(vo.getId(), 1, 1);
		assertEquals(2, attachList.size());
		assertEquals("/upload/b.doc", attachList.get(1).getFilePath());
		KnowledgeVo edit = knowledge(vo.getId(), "报销流程(新)", 0);
		// The update sends back only a.doc, so attachNum drops to 1 and b.doc is then found only
		// with 0 as the last getListBy argument.
		edit.getAttachList().add(attachList.get(0));
		assertTrue(knowledgeService.updateKnowledgeVo(edit).isSuccess());
		got = (KnowledgeVo) knowledgeService.getById(vo.getId());
		assertEquals("报销流程(新)", got.getTitle());
		assertEquals(Integer.valueOf(1), got.getAttachNum());
		assertEquals("a.doc", attachmentService.getListBy(vo.getId(), 1, 1).get(0).getFileName());
		assertEquals("b.doc", attachmentService.getListBy(vo.getId(), 1, 0).get(0).getFileName());
		// State 1 on add sets publishTime, where the draft above left it null; with no attachments
		// attachNum is 0 rather than null.
		KnowledgeVo published = knowledge(null, "考勤制度", 1);
		assertTrue(knowledgeService.addKnowledgeVo(published).isSuccess());
		got = (KnowledgeVo) knowledgeService.getById(published.getId());
		assertNotNull(got.getPublishTime());
		assertEquals(Integer.valueOf(0), got.getAttachNum());
	}

	/**
	 * Validation failures come back as a non-success Result with code 4006 and the given message,
	 * not as exceptions.
	 */
	private void checkError(Result result, String msg) {
		assertFalse(result.isSuccess());
		assertEquals(4006, result.getCode());
		assertEquals(msg, result.getMsg());
	}

	@Test
	public void errors() {
		// Each step fixes one field so that the next check fires. This shows the validation order:
		// a blank title (a single space counts), then toId on add; then id, toId and state on
		// update.
		KnowledgeVo vo = knowledge(null, " ", 0);
		vo.setToId(null);
		checkError(knowledgeService.addKnowledgeVo(vo), "知识点主题不能为空");
		vo.setTitle("主题");
		checkError(knowledgeService.addKnowledgeVo(vo), "知识点对象不能为空");
		vo.setState(null);
		checkError(knowledgeService.updateKnowledgeVo(vo), "主键不能为空");
		vo.setId(1);
		checkError(knowledgeService.updateKnowledgeVo(vo), "知识点对象不能为空");
		vo.setToId(3);
		checkError(knowledgeService.updateKnowledgeVo(vo), "状态不能为空");
		// 已发布的不能再修改，即使送来的状态是草稿
		vo.setId(null);
		vo.setState(1);
		// This successful add gives vo an id, so the update below targets a published record.
		assertTrue(knowledgeService.addKnowledgeVo(vo).isSuccess());
		vo.setState(0);
		checkError(knowledgeService.updateKnowledgeVo(vo), "当前状态不能再修改");
	}

	/** 附件保存失败时，知识点的修改一并回滚：不在测试事务中运行，自行清理 */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void updateRollsBackWhenAttachFails() {
		// The method runs without the test transaction, so the service's own transaction decides
		// the rollback, and the record is deleted by hand at the end.
		loadSchema();
		KnowledgeVo vo = knowledge(null, "报销流程", 0);
		assertTrue(knowledgeService.addKnowledgeVo(vo).isSuccess());
		KnowledgeVo edit = knowledge(vo.getId(), "报销流程(新)", 0);
		// The test expects a 501-character file name to make the attachment write fail with
		// DataAccessException. fail() catches the case where the update succeeds instead.
		edit.getAttachList().addAll(attachments(String.join("", Collections.nCopies(501, "a"))));
		try {
			knowledgeService.updateKnowledgeVo(edit);
			fail();
		} catch (DataAccessException e) {
		}
		// The unchanged title shows that the title update was rolled back together with the failed
		// attachment save.
		assertEquals("报销流程", ((KnowledgeVo) knowledgeService.getById(vo.getId())).getTitle());
		KnowledgeSearch search = new KnowledgeSearch();
		search.setIds(new String[]{vo.getId() + ""});
		knowledgeService.delete(search);
	}
}
