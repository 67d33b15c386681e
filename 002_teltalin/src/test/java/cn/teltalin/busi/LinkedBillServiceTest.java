/*
 * Integration tests for the payment, purchase application, purchase, reimbursement and travel
 * reimbursement services. For each bill type a round-trip test saves a new bill with two
 * attachments and reads it back. It then saves an edit with the same id that returns only the
 * first attachment and a new set of detail rows or linked records. A matching *Valid test walks
 * the validation messages in order. save() creates a bill when the id is null, updates it
 * otherwise, and writes the generated id into the passed vo; checkNew, checkEdit and checkError
 * hold the shared assertions.
 */
package cn.teltalin.busi;

import cn.teltalin.BaseTest;
import cn.teltalin.busi.po.Purchase;
import cn.teltalin.busi.po.Travel;
import cn.teltalin.busi.service.PaymentService;
import cn.teltalin.busi.service.PurchaseApplyService;
import cn.teltalin.busi.service.PurchaseDetailService;
import cn.teltalin.busi.service.PurchaseService;
import cn.teltalin.busi.service.ReimburseDetailService;
import cn.teltalin.busi.service.ReimburseService;
import cn.teltalin.busi.service.TravelReimburseDetailService;
import cn.teltalin.busi.service.TravelReimburseService;
import cn.teltalin.busi.service.TravelService;
import cn.teltalin.busi.vo.PaymentVo;
import cn.teltalin.busi.vo.PurchaseApplyVo;
import cn.teltalin.busi.vo.PurchaseDetailVo;
import cn.teltalin.busi.vo.PurchaseVo;
import cn.teltalin.busi.vo.ReimburseDetailVo;
import cn.teltalin.busi.vo.ReimburseVo;
import cn.teltalin.busi.vo.TravelReimburseDetailVo;
import cn.teltalin.busi.vo.TravelReimburseVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.constant.BusiConstant.CodePrefix;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.sys.vo.AttachmentVo;
import cn.teltalin.sys.vo.UserVo;
import cn.teltalin.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import static org.junit.Assert.*;

public class LinkedBillServiceTest extends BaseTest {
	@Autowired
	private PaymentService paymentService;
	@Autowired
	private PurchaseService purchaseService;
	@Autowired
	private PurchaseApplyService purchaseApplyService;
	@Autowired
	private PurchaseDetailService purchaseDetailService;
	@Autowired
	private ReimburseService reimburseService;
	@Autowired
	private ReimburseDetailService reimburseDetailService;
	@Autowired
	private TravelReimburseService travelReimburseService;
	@Autowired
	private TravelReimburseDetailService travelReimburseDetailService;
	@Autowired
	private TravelService travelService;
	@Autowired
	private AttachmentService attachmentService;

	/** 新建后读回：编号前缀+数字，两个附件 */
	private void checkNew(String code, String prefix, List<AttachmentVo> attachList) {
		// The code is the assertion message, so a mismatch shows the actual value. The prefix goes
		// into the regex unescaped, so any metacharacters in it would change the match.
		assertTrue(code, code.matches(prefix + "\\d+"));
		assertEquals(2, attachList.size());
		// Attachments are expected back in the order they were sent, a.pdf first.
		assertEquals("/upload/a.pdf", attachList.get(0).getFilePath());
		assertEquals("b.pdf", attachList.get(1).getFileName());
	}

	/** 编辑只送回附件a：编号不变，b作废 */
	private void checkEdit(String code, String newCode, List<AttachmentVo> attachList, Integer id, int type) {
		// An edit must keep the code generated at creation. The dropped b.pdf is still stored and
		// is found with 0 as the last getListBy argument. Callers pass 9, 10, 11, 14 and 17 as
		// type for payment, purchase, purchase application, reimbursement and travel
		// reimbursement.
		assertEquals(code, newCode);
		assertEquals(1, attachList.size());
		assertEquals("a.pdf", attachList.get(0).getFileName());
		assertEquals("b.pdf", attachmentService.getListBy(id, type, 0).get(0).getFileName());
	}

	/**
	 * Same contract as in the knowledge tests: failure, code 4006, exact message.
	 */
	private void checkError(Result result, String msg) {
		assertFalse(result.isSuccess());
		assertEquals(4006, result.getCode());
		assertEquals(msg, result.getMsg());
	}

	/**
	 * Inserts a bare purchase and returns its generated id so that payments can link to it.
	 */
	private Integer newPurchase() {
		Purchase p = new Purchase();
		p.setRemark("采购");
		purchaseService.add(p);
		return p.getId();
	}

	/**
	 * Reads the payId that the payment service writes onto a linked purchase.
	 */
	private Integer payId(Integer purchaseId) {
		return ((Purchase) purchaseService.getById(purchaseId)).getPayId();
	}

	/**
	 * A null id marks a new row; applyId ties the row to a purchase application.
	 */
	private PurchaseDetailVo detail(Integer id, Integer applyId, String item, float amount) {
		PurchaseDetailVo d = new PurchaseDetailVo();
		d.setId(id);
		d.setApplyId(applyId);
		d.setItem(item);
		d.setAmount(amount);
		return d;
	}

	@Test
	public void payment() {
		Integer p1 = newPurchase(), p2 = newPurchase(), p3 = newPurchase();
		PaymentVo vo = new PaymentVo();
		vo.setUserId(5);
		vo.setRemark("付货款");
		vo.setPayAmount(1200.5f);
		// purchaseIds drives linking, and each listed purchase gets this payment's id as payId;
		// purchaseCodes is only stored and read back as given.
		vo.setPurchaseCodes("PE1,PE2");
		vo.setPurchaseIds(p1 + "," + p2);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		assertEquals(200, paymentService.save(vo).getCode());
		PaymentVo got = paymentService.getVoById(vo.getId());
		checkNew(got.getCode(), CodePrefix.PAYMENT, got.getAttachList());
		assertEquals("付货款", got.getRemark());
		assertEquals(1200.5f, got.getPayAmount(), 0);
		assertEquals("PE1,PE2", got.getPurchaseCodes());
		assertEquals(p1 + "," + p2, got.getPurchaseIds());
		assertEquals(vo.getId(), payId(p1));
		assertEquals(vo.getId(), payId(p2));
		PaymentVo edit = new PaymentVo();
		edit.setId(vo.getId());
		edit.setUserId(5);
		edit.setRemark("付尾款");
		edit.setPayAmount(80f);
		// Changing p1,p2 to p2,p3 should unlink p1, keep p2 and link p3.
		edit.setPurchaseIds(p2 + "," + p3);
		edit.setAttachList(got.getAttachList().subList(0, 1));
		assertTrue(paymentService.save(edit).isSuccess());
		got = paymentService.getVoById(vo.getId());
		checkEdit(vo.getCode(), got.getCode(), got.getAttachList(), vo.getId(), 9);
		assertEquals("付尾款", got.getRemark());
		assertEquals(p2 + "," + p3, got.getPurchaseIds());
		// An unlinked purchase gets payId -1, not null.
		assertEquals(-1, payId(p1).intValue());
		assertEquals(vo.getId(), payId(p3));
	}

	@Test
	public void paymentValid() {
		PaymentVo vo = new PaymentVo();
		// Validation order: missing user id first, then a blank remark (a single space counts),
		// then a missing amount.
		checkError(paymentService.save(vo), "获取当前登录人信息失败！");
		vo.setUserId(5);
		vo.setRemark(" ");
		checkError(paymentService.save(vo), "用款事由不能为空！");
		vo.setRemark("付款");
		checkError(paymentService.save(vo), "申请金额不能为空！");
	}

	@Test
	public void purchaseApply() {
		Integer org1 = addOrg("研发部"), org2 = addOrg("市场部");
		// The employee holds posts in two organisations, so each detail row reports both
		// department names, comma-joined in post order.
		UserVo user = addEmployee("张三", "13900000001", addPost(org1, "工程师", 1) + "," + addPost(org2, "专员", 1));
		login(user);
		PurchaseApplyVo vo = new PurchaseApplyVo();
		vo.setUserId(user.getId());
		PurchaseDetailVo d = detail(null, null, "笔记本", 5000f);
		// useTimeStr is date-only, so the expected value is parsed with the yyyy-MM-dd pattern.
		d.setUseTimeStr("2024-06-01");
		vo.setPurchaseDetailList(Arrays.asList(d, detail(null, null, "鼠标", 50f)));
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		assertEquals("操作成功", purchaseApplyService.save(vo).getMsg());
		PurchaseApplyVo got = purchaseApplyService.getVoById(vo.getId());
		checkNew(got.getCode(), CodePrefix.PURCHASE_APPLY, got.getAttachList());
		assertEquals(user.getId(), got.getUserId());
		List<PurchaseDetailVo> list = got.getPurchaseDetailList();
		assertEquals(2, list.size());
		assertEquals("笔记本", list.get(0).getItem());
		assertEquals(5000f, list.get(0).getAmount(), 0);
		assertEquals(DateUtil.format("2024-06-01", "yyyy-MM-dd").getTime(), list.get(0).getUseTime().getTime());
		assertEquals("鼠标", list.get(1).getItem());
		// Every detail row gets the application id plus the applicant's name and departments.
		for (PurchaseDetailVo row : list) {
			assertEquals(vo.getId(), row.getApplyId());
			assertEquals("张三", row.getApplyName());
			assertEquals("研发部,市场部", row.getApplyDept());
		}
		PurchaseApplyVo edit = new PurchaseApplyVo();
		edit.setId(vo.getId());
		edit.setUserId(user.getId());
		// The edit replaces the details; getByApplyId then returns only the single new row.
		edit.setPurchaseDetailList(Arrays.asList(detail(null, null, "键盘", 99f)));
		edit.setAttachList(got.getAttachList().subList(0, 1));
		assertTrue(purchaseApplyService.save(edit).isSuccess());
		got = purchaseApplyService.getVoById(vo.getId());
		checkEdit(vo.getCode(), got.getCode(), got.getAttachList(), vo.getId(), 11);
		list = purchaseDetailService.getByApplyId(vo.getId());
		assertEquals(1, list.size());
		assertEquals("键盘", list.get(0).getItem());
	}

	@Test
	public void purchaseApplyValid() {
		PurchaseApplyVo vo = new PurchaseApplyVo();
		checkError(purchaseApplyService.save(vo), "获取当前登录人信息失败！");
		vo.setUserId(5);
		// A list that was never set and an explicitly empty list both give the same message.
		checkError(purchaseApplyService.save(vo), "至少添加一条明细信息！");
		vo.setPurchaseDetailList(new ArrayList<PurchaseDetailVo>());
		checkError(purchaseApplyService.save(vo), "至少添加一条明细信息！");
	}

	@Test
	public void purchase() {
		login(new UserVo());
		// Creates two application rows tagged with applyId 77, which are then pulled into a
		// purchase.
		assertTrue(purchaseDetailService.saveApplyDetail(new ArrayList<PurchaseDetailVo>(
				Arrays.asList(detail(null, null, "显示器", 900f), detail(null, null, "椅子", 300f))), 77, true).isSuccess());
		List<PurchaseDetailVo> applied = purchaseDetailService.getByApplyId(77);
		PurchaseDetailVo a1 = applied.get(0), a2 = applied.get(1);
		// The amount of an existing row is changed before linking, and the read-back value shows
		// that the purchase save writes it.
		a1.setAmount(800f);
		PurchaseVo vo = new PurchaseVo();
		vo.setUserId(5);
		vo.setRemark("办公采购");
		// Two existing application rows plus two new rows give a total of 800 + 300 + 20.5 + 10 =
		// 1130.5.
		vo.setPurchaseDetailList(Arrays.asList(a1, a2, detail(null, null, "纸", 20.5f), detail(null, null, "笔", 10f)));
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		assertTrue(purchaseService.save(vo).isSuccess());
		PurchaseVo got = purchaseService.getVoById(vo.getId());
		checkNew(got.getCode(), CodePrefix.PURCHASE, got.getAttachList());
		assertEquals("办公采购", got.getRemark());
		assertEquals(1130.5f, got.getTotalAmount(), 0.001);
		List<PurchaseDetailVo> list = got.getPurchaseDetailList();
		assertEquals(4, list.size());
		assertEquals(a1.getId(), list.get(0).getId());
		assertEquals(800f, list.get(0).getAmount(), 0);
		// Linked application rows keep applyId 77, while rows created by the purchase have a null
		// applyId.
		assertEquals(Integer.valueOf(77), list.get(1).getApplyId());
		assertEquals("纸", list.get(2).getItem());
		assertNull(list.get(2).getApplyId());
		// 编辑：保留a1与"纸"，去掉a2（解除关联）与"笔"（删除）
		PurchaseVo edit = new PurchaseVo();
		edit.setId(vo.getId());
		edit.setUserId(5);
		// Keeping a1 and 纸 makes the total 800 + 20.5 = 820.5. a2 came from an application, so it
		// stays stored with purchaseId -1. 笔 had no application, so it is deleted and getById
		// returns null.
		edit.setPurchaseDetailList(Arrays.asList(list.get(0), list.get(2)));
		edit.setAttachList(got.getAttachList().subList(0, 1));
		assertTrue(purchaseService.save(edit).isSuccess());
		got = purchaseService.getVoById(vo.getId());
		checkEdit(vo.getCode(), got.getCode(), got.getAttachList(), vo.getId(), 10);
		assertEquals(820.5f, got.getTotalAmount(), 0.001);
		List<PurchaseDetailVo> now = purchaseDetailService.getByPurchaseId(vo.getId());
		assertEquals(2, now.size());
		assertEquals(a1.getId(), now.get(0).getId());
		assertEquals("纸", now.get(1).getItem());
		assertEquals(-1, ((PurchaseDetailVo) purchaseDetailService.getById(a2.getId())).getPurchaseId().intValue());
		assertNull(purchaseDetailService.getById(list.get(3).getId()));
		// 只送新增行：原申购行全部解除关联
		assertTrue(purchaseDetailService.savePurchaseDetail(Arrays.asList(detail(null, null, "订书机", 30f)), vo.getId(), false).isSuccess());
		assertEquals(-1, ((PurchaseDetailVo) purchaseDetailService.getById(a1.getId())).getPurchaseId().intValue());
		assertEquals(30f, purchaseService.getVoById(vo.getId()).getTotalAmount(), 0);
		// An empty list for purchase id 999, which this test never creates, yields the
		// update-failure message.
		checkError(purchaseDetailService.savePurchaseDetail(new ArrayList<PurchaseDetailVo>(), 999, true), "更新明细信息失败！");
	}

	@Test
	public void purchaseValid() {
		PurchaseVo vo = new PurchaseVo();
		checkError(purchaseService.save(vo), "获取当前登录人信息失败！");
		vo.setUserId(5);
		checkError(purchaseService.save(vo), "至少添加一条明细信息！");
		vo.setPurchaseDetailList(new ArrayList<PurchaseDetailVo>());
		checkError(purchaseService.save(vo), "至少添加一条明细信息！");
	}

	private ReimburseDetailVo rd(String item, float amount) {
		ReimburseDetailVo d = new ReimburseDetailVo();
		d.setItem(item);
		d.setAmount(amount);
		return d;
	}

	@Test
	public void reimburse() {
		ReimburseVo vo = new ReimburseVo();
		vo.setUserId(5);
		vo.setDetailList(Arrays.asList(rd("餐费", 120f), rd("交通费", 35.5f)));
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		assertTrue(reimburseService.save(vo).isSuccess());
		ReimburseVo got = reimburseService.getVoById(vo.getId());
		checkNew(got.getCode(), CodePrefix.REIMBURSE, got.getAttachList());
		assertEquals(Integer.valueOf(5), got.getUserId());
		assertEquals(2, got.getDetailList().size());
		assertEquals("交通费", got.getDetailList().get(1).getItem());
		assertEquals(35.5f, got.getDetailList().get(1).getAmount(), 0);
		// Each detail row points back to the reimbursement through reimburseId.
		assertEquals(vo.getId(), got.getDetailList().get(0).getReimburseId());
		ReimburseVo edit = new ReimburseVo();
		edit.setId(vo.getId());
		edit.setUserId(5);
		// The edit replaces the details wholesale; afterwards only the one new row exists for this
		// reimbursement.
		edit.setDetailList(Arrays.asList(rd("住宿费", 300f)));
		edit.setAttachList(got.getAttachList().subList(0, 1));
		assertTrue(reimburseService.save(edit).isSuccess());
		got = reimburseService.getVoById(vo.getId());
		checkEdit(vo.getCode(), got.getCode(), got.getAttachList(), vo.getId(), 14);
		List<ReimburseDetailVo> list = reimburseDetailService.getByReimburseId(vo.getId());
		assertEquals(1, list.size());
		assertEquals("住宿费", list.get(0).getItem());
	}

	@Test
	public void reimburseValid() {
		ReimburseVo vo = new ReimburseVo();
		checkError(reimburseService.save(vo), "获取当前登录人信息失败！");
		vo.setUserId(5);
		// The detail list as constructed and an explicit null both give the same message.
		checkError(reimburseService.save(vo), "至少添加一条明细！");
		vo.setDetailList(null);
		checkError(reimburseService.save(vo), "至少添加一条明细！");
	}

	private Integer travel() {
		Travel t = new Travel();
		// All three travels share the code TL1; linking and the assertions use only their ids.
		t.setCode("TL1");
		travelService.add(t);
		return t.getId();
	}

	private TravelReimburseDetailVo td(String item, String departure, String arrival) {
		TravelReimburseDetailVo d = new TravelReimburseDetailVo();
		d.setItem(item);
		// Every travel detail row costs 100; departure and arrival are passed as strings for the
		// service to parse.
		d.setAmount(100f);
		d.setDepartureTimeStr(departure);
		d.setArrivalTimeStr(arrival);
		return d;
	}

	@Test
	public void travelReimburse() {
		Integer t1 = travel(), t2 = travel(), t3 = travel();
		TravelReimburseVo vo = new TravelReimburseVo();
		vo.setUserId(5);
		vo.setRemark("上海出差");
		vo.setAdvanceExpense(1000f);
		vo.setActualExpense(860.5f);
		vo.setTravelCodes("TL1,TL2");
		// Each travel listed in travelIds gets this reimbursement's id as reimburseId; travelCodes
		// is stored as given.
		vo.setTravelIds(t1 + "," + t2);
		vo.setDetailList(Arrays.asList(td("机票", "2024-05-01 08:30:00", "2024-05-01 10:45:00"), td("火车", "2024-05-03 18:00:00", "2024-05-03 23:10:00")));
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		assertTrue(travelReimburseService.save(vo).isSuccess());
		TravelReimburseVo got = travelReimburseService.getVoById(vo.getId());
		checkNew(got.getCode(), CodePrefix.TRAVEL_REIMBURSE, got.getAttachList());
		assertEquals("上海出差", got.getRemark());
		assertEquals(1000f, got.getAdvanceExpense(), 0);
		assertEquals(860.5f, got.getActualExpense(), 0);
		assertEquals("TL1,TL2", got.getTravelCodes());
		assertEquals(t1 + "," + t2, got.getTravelIds());
		assertEquals(vo.getId(), ((Travel) travelService.getById(t1)).getReimburseId());
		List<TravelReimburseDetailVo> list = got.getDetailList();
		assertEquals(2, list.size());
		assertEquals("机票", list.get(0).getItem());
		assertEquals(vo.getId(), list.get(0).getReimburseId());
		// The times are parsed with DateUtil.format's default pattern and compared as epoch
		// millis.
		assertEquals(DateUtil.format("2024-05-01 08:30:00").getTime(), list.get(0).getDepartureTime().getTime());
		assertEquals(DateUtil.format("2024-05-03 23:10:00").getTime(), list.get(1).getArrivalTime().getTime());
		TravelReimburseVo edit = new TravelReimburseVo();
		edit.setId(vo.getId());
		edit.setUserId(5);
		edit.setRemark("杭州出差");
		// Moving from t1,t2 to t2,t3 should leave t1 with reimburseId -1.
		edit.setTravelIds(t2 + "," + t3);
		edit.setDetailList(Arrays.asList(td("住宿", "2024-05-02 12:00:00", "2024-05-02 12:30:00")));
		edit.setAttachList(got.getAttachList().subList(0, 1));
		assertTrue(travelReimburseService.save(edit).isSuccess());
		got = travelReimburseService.getVoById(vo.getId());
		checkEdit(vo.getCode(), got.getCode(), got.getAttachList(), vo.getId(), 17);
		assertEquals("杭州出差", got.getRemark());
		assertEquals(t2 + "," + t3, got.getTravelIds());
		assertEquals(-1, ((Travel) travelService.getById(t1)).getReimburseId().intValue());
		list = travelReimburseDetailService.getByReimburseId(vo.getId());
		assertEquals(1, list.size());
		assertEquals("住宿", list.get(0).getItem());
	}

	@Test
	public void travelReimburseValid() {
		TravelReimburseVo vo = new TravelReimburseVo();
		// The remark is set first so that the missing user id is the first failure. After that, an
		// empty remark is rejected, and then the missing details.
		vo.setRemark("出差");
		checkError(travelReimburseService.save(vo), "获取当前登录人信息失败！");
		vo.setUserId(5);
		vo.setRemark("");
		checkError(travelReimburseService.save(vo), "出差事由不能为空！");
		vo.setRemark("出差");
		checkError(travelReimburseService.save(vo), "至少添加一条明细！");
	}
}
