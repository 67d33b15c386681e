/*
 * Integration tests for twelve bill services, run through their save, getVoById and getList
 * methods on the shared transactional base. Fixture builders give every bill the same user id and
 * the attachments a.pdf and b.pdf. The generic add and edit helpers take those builders plus
 * method references for save, read-back and the attachment list, so each bill type reuses one set
 * of checks on code, owner, attachment rows and attachment replacement. The valid tests blank
 * fields one at a time and expect code 4006 with a fixed message; search saves pairs of bills and
 * expects each filter to return exactly one id.
 */
package cn.teltalin.busi;

import static org.junit.Assert.*;

import cn.teltalin.BaseTest;
import cn.teltalin.busi.po.BusiModel;
import cn.teltalin.busi.search.*;
import cn.teltalin.busi.service.*;
import cn.teltalin.busi.vo.*;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.sys.constant.BusiConstant.AttachSource;
import cn.teltalin.sys.constant.BusiConstant.CodePrefix;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.sys.vo.AttachmentVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 申请单：新增/编辑/读取、附件、预算明细、校验与查询条件
 */
public class BillServiceTest extends BaseTest {
	/**
	 * Only an id value, put on every fixture and expected back on read; nothing here creates a
	 * user row for it.
	 */
	private static final Integer USER = 7;

	@Autowired
	private BudgetService budgetService;
	@Autowired
	private BudgetDetailService budgetDetailService;
	@Autowired
	private MissClockService missClockService;
	@Autowired
	private LeaveService leaveService;
	@Autowired
	private OvertimeService overtimeService;
	@Autowired
	private ContractService contractService;
	@Autowired
	private DimissionService dimissionService;
	@Autowired
	private NoticeService noticeService;
	@Autowired
	private RecruitService recruitService;
	@Autowired
	private RegularService regularService;
	@Autowired
	private SalaryChangeService salaryChangeService;
	@Autowired
	private TravelService travelService;
	@Autowired
	private UseCarService useCarService;
	@Autowired
	private AttachmentService attachmentService;

	/**
	 * Picks the pattern by length: strings longer than 10 characters parse with a time, shorter
	 * ones as yyyy-MM-dd at midnight.
	 */
	private static Date d(String s) {
		try {
			return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Wraps several values in one list, so a single assertEquals compares them all and prints
	 * every field on a mismatch; boxed values compare with equals, so an Integer 2 or a Float 7.5f
	 * must match in type as well as value.
	 */
	private static List<Object> l(Object... values) {
		return Arrays.asList(values);
	}

	/**
	 * Keeps row order, so comparing with l(id) also checks that a filter returned exactly that one
	 * row.
	 */
	private static List<Integer> ids(List<? extends BusiModel> list) {
		List<Integer> ids = new ArrayList<>();
		list.forEach(b -> ids.add(b.getId()));
		return ids;
	}

	/**
	 * Every validation failure is expected as success false with code 4006 and the exact message
	 * text.
	 */
	private static void err(Result result, String msg) {
		assertFalse(result.isSuccess());
		assertEquals(4006, result.getCode());
		assertEquals(msg, result.getMsg());
	}

	/** 新增后读回：编号为前缀加数字，附件个数、来源、状态 */
	private <V extends BusiModel> V add(V vo, Function<V, Result> save, Function<Integer, V> get,
			Function<V, List<AttachmentVo>> atts, String prefix, int type) {
		// save is expected to return the same vo as its data, so vo.getId() below already holds
		// the id that save filled in.
		Result result = save.apply(vo);
		assertEquals("操作成功", result.getMsg());
		assertSame(vo, result.getData());
		V v = get.apply(vo.getId());
		// The code doubles as the failure message; prefix plus digits means, e.g., prefix X
		// accepts X123 but not X-123 or a code with another prefix.
		assertTrue(v.getCode(), v.getCode().matches(prefix + "\\d+"));
		// The bill must keep the fixture's user id and report two attachments in its count.
		assertEquals(l(USER, 2), l(v.getUserId(), v.getAttachNum()));
		assertNotNull(v.getCreateTime());
		List<AttachmentVo> list = atts.apply(v);
		assertEquals(2, list.size());
		// Index 0 must be a.pdf and index 1 b.pdf, so read-back must keep submission order.
		for (int i = 0; i < 2; i++) {
			AttachmentVo a = list.get(i);
			String name = i == 0 ? "a.pdf" : "b.pdf";
			// Each row must be in state 1, point to this bill's id and type, and carry the table
			// and remark that the AttachSource maps hold for that type.
			assertEquals(l(name, "/upload/" + name, 1, v.getId(), type, AttachSource.AttachSourceMap.get(type),
					AttachSource.AttachSourceRemarkMap.get(type)), l(a.getFileName(), a.getFilePath(), a.getState(),
					a.getSourceId(), a.getSourceType(), a.getSourceTable(), a.getRemark()));
		}
		return v;
	}

	/** 带id再保存：编号不变，未再提交的附件作废，新附件入库 */
	private <V extends BusiModel> V edit(Supplier<V> build, Function<V, Result> save, Function<Integer, V> get,
			Function<V, List<AttachmentVo>> atts, int type, Consumer<V> change) {
		// The first save creates the bill and its attachment rows; the edit below works against
		// those ids.
		V vo = build.get();
		assertTrue(save.apply(vo).isSuccess());
		// A second fixture object given the saved id turns the next save into an update, and
		// change alters the one field the caller checks.
		V e = build.get();
		e.setId(vo.getId());
		change.accept(e);
		// attachments() builds an ArrayList, so the list is cleared and refilled in place with the
		// saved a.pdf, which already has its row id, and a new c.pdf, leaving b.pdf out.
		atts.apply(e).clear();
		atts.apply(e).add(atts.apply(vo).get(0));
		atts.apply(e).addAll(attachments("c.pdf"));
		assertEquals(200, save.apply(e).getCode());
		V v = get.apply(vo.getId());
		// The bill code must stay the same across an update.
		assertEquals(vo.getCode(), v.getCode());
		// Two attachments remain counted after b.pdf is swapped for c.pdf.
		assertEquals(2, v.getAttachNum().intValue());
		List<AttachmentVo> list = atts.apply(v);
		// a.pdf keeps the row id from the first save, so it was kept rather than inserted again,
		// and c.pdf follows it.
		assertEquals(l(atts.apply(vo).get(0).getId(), "a.pdf", "c.pdf"),
				l(list.get(0).getId(), list.get(0).getFileName(), list.get(1).getFileName()));
		// State 0 is queried for voided rows, and only the dropped b.pdf should be among them.
		List<AttachmentVo> gone = attachmentService.getListBy(vo.getId(), type, 0);
		assertEquals(l(1, "b.pdf"), l(gone.size(), gone.get(0).getFileName()));
		return v;
	}

	/**
	 * Each detail starts with budgetId -1; saveBudget expects the saved details to carry the
	 * budget's own id instead.
	 */
	private static BudgetDetailVo detail(String item, float amount, String payTimeStr) {
		BudgetDetailVo detail = new BudgetDetailVo();
		detail.setItem(item);
		detail.setAmount(amount);
		detail.setPayTimeStr(payTimeStr);
		detail.setBudgetId(-1);
		return detail;
	}

	/**
	 * Like every builder below, sets USER and the two standard attachments, then fills each field
	 * the service checks, so the valid tests can blank them one by one.
	 */
	private BudgetVo budget() {
		BudgetVo vo = new BudgetVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		// The second detail's empty pay time string is expected back as a null payTime in
		// saveBudget.
		vo.setDetailList(Arrays.asList(detail("差旅费", 1200.5f, "2024-05-01"), detail("办公费", 300f, "")));
		return vo;
	}

	private MissClockVo missClock() {
		MissClockVo vo = new MissClockVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setMissTimeStr("2024-03-05 09:00:00");
		vo.setRemark("忘记打卡");
		return vo;
	}

	private LeaveVo leave() {
		LeaveVo vo = new LeaveVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setType("事假");
		vo.setLeaveTimeStartStr("2024-03-01 09:00:00");
		vo.setLeaveTimeEndStr("2024-03-01 17:30:00");
		vo.setLeaveHours(7.5f);
		vo.setRemark("家中有事");
		return vo;
	}

	private OvertimeVo overtime() {
		OvertimeVo vo = new OvertimeVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setType("工作日加班");
		// Times is a String, so the later edit sets it to "4" and compares strings.
		vo.setTimes("3");
		vo.setTimesRemark("晚间");
		vo.setOverTimeStartStr("2024-03-01 18:00:00");
		vo.setOverTimeEndStr("2024-03-01 21:00:00");
		vo.setRealOverTimeStartStr("2024-03-01 18:30:00");
		vo.setRealOverTimeEndStr("2024-03-01 21:30:00");
		vo.setRemark("项目上线");
		return vo;
	}

	private ContractVo contract() {
		ContractVo vo = new ContractVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setContractName("软件采购合同");
		vo.setContractCode("HT-001");
		vo.setFirstParty("甲公司");
		vo.setSecondParty("乙公司");
		vo.setContractAmount(50000.5f);
		vo.setSignDateStr("2024-04-01");
		vo.setEffectDateStr("2024-04-10");
		return vo;
	}

	private DimissionVo dimission() {
		DimissionVo vo = new DimissionVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setDepartureTimeStr("2024-06-30 18:00:00");
		vo.setRemark("个人发展");
		return vo;
	}

	private NoticeVo notice() {
		NoticeVo vo = new NoticeVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setFileNum("GW-2024-01");
		vo.setPostingTimeStr("2024-03-08 10:00:00");
		vo.setOrgId(3);
		vo.setTitle("关于放假的通知");
		return vo;
	}

	private RecruitVo recruit() {
		RecruitVo vo = new RecruitVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setPostName("Java工程师");
		vo.setPostTimeStr("2024-05-01 09:00:00");
		vo.setRemark("业务扩展");
		vo.setPostComent("后端开发");
		vo.setPostRequest("三年经验");
		vo.setEquipment("电脑");
		vo.setTreatment("面议");
		return vo;
	}

	private RegularVo regular() {
		RegularVo vo = new RegularVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setRegularTimeStr("2024-07-01");
		vo.setRemark("试用期小结");
		return vo;
	}

	private SalaryChangeVo salaryChange() {
		SalaryChangeVo vo = new SalaryChangeVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setOriginalDept("研发部");
		vo.setOriginalPost("工程师");
		vo.setOriginalSalary(8000f);
		vo.setCurDept("产品部");
		vo.setCurPost("经理");
		vo.setExpectedSalary(12000.5f);
		vo.setRemark("岗位调整");
		return vo;
	}

	private TravelVo travel() {
		TravelVo vo = new TravelVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setTravelTimeStartStr("2024-03-10 08:00:00");
		vo.setTravelTimeEndStr("2024-03-12 20:00:00");
		vo.setProvinceId(440000);
		vo.setProvince("广东省");
		vo.setCityId(440300);
		vo.setCity("深圳市");
		vo.setAreaId(440305);
		vo.setArea("南山区");
		vo.setAddress("科技园");
		vo.setCustomers("客户甲");
		vo.setRemark("拜访客户");
		vo.setTripMode("高铁");
		return vo;
	}

	private UseCarVo useCar() {
		UseCarVo vo = new UseCarVo();
		vo.setUserId(USER);
		vo.setAttachList(attachments("a.pdf", "b.pdf"));
		vo.setRemark("接送客户");
		vo.setCarInfo("粤B12345");
		vo.setUseTimeStr("2024-03-15 08:00:00");
		vo.setReturnTimeStr("2024-03-15 18:00:00");
		vo.setMileageStart(100f);
		vo.setMileageEnd(180.5f);
		vo.setOilCost(60f);
		vo.setRoadToll(25.5f);
		return vo;
	}

	@Test
	public void saveBudget() {
		BudgetVo v = add(budget(), budgetService::save, budgetService::getVoById, BudgetVo::getAttachList,
				CodePrefix.BUDGET, AttachSource.BUDGET);
		List<BudgetDetailVo> list = v.getDetailList();
		assertEquals(2, list.size());
		// The details are compared in insert order, each carrying the new budget id instead of -1.
		assertEquals(l("差旅费", 1200.5f, d("2024-05-01"), v.getId(), "办公费", 300f, null, v.getId()),
				l(list.get(0).getItem(), list.get(0).getAmount(), list.get(0).getPayTime(), list.get(0).getBudgetId(),
						list.get(1).getItem(), list.get(1).getAmount(), list.get(1).getPayTime(), list.get(1).getBudgetId()));
	}

	@Test
	public void saveMissClock() {
		MissClockVo v = add(missClock(), missClockService::save, missClockService::getVoById,
				MissClockVo::getAttachList, CodePrefix.MISS_CLOCK, AttachSource.MISS_CLOCK);
		// Miss time comes back as the Date that d() gives for the full timestamp.
		assertEquals(l(d("2024-03-05 09:00:00"), "忘记打卡"), l(v.getMissTime(), v.getRemark()));
	}

	@Test
	public void saveLeave() {
		LeaveVo v = add(leave(), leaveService::save, leaveService::getVoById, LeaveVo::getAttachList,
				CodePrefix.LEAVE, AttachSource.LEAVE);
		// Leave hours compare as a boxed Float, so 7.5f must come back exactly.
		assertEquals(l("事假", d("2024-03-01 09:00:00"), d("2024-03-01 17:30:00"), 7.5f, "家中有事"),
				l(v.getType(), v.getLeaveTimeStart(), v.getLeaveTimeEnd(), v.getLeaveHours(), v.getRemark()));
	}

	@Test
	public void saveOvertime() {
		OvertimeVo v = add(overtime(), overtimeService::save, overtimeService::getVoById, OvertimeVo::getAttachList,
				CodePrefix.OVERTIME, AttachSource.OVERTIME);
		// Both the requested and the actual overtime ranges are read back as separate Date fields.
		assertEquals(l("工作日加班", "3", "晚间", d("2024-03-01 18:00:00"), d("2024-03-01 21:00:00"),
				d("2024-03-01 18:30:00"), d("2024-03-01 21:30:00"), "项目上线"), l(v.getType(), v.getTimes(),
				v.getTimesRemark(), v.getOverTimeStart(), v.getOverTimeEnd(), v.getRealOverTimeStart(),
				v.getRealOverTimeEnd(), v.getRemark()));
	}

	@Test
	public void saveContract() {
		ContractVo v = add(contract(), contractService::save, contractService::getVoById, ContractVo::getAttachList,
				CodePrefix.CONTRACT, AttachSource.CONTRACT);
		// Sign and effect dates are date-only strings, so d() parses them at midnight for
		// comparison.
		assertEquals(l("软件采购合同", "HT-001", "甲公司", "乙公司", 50000.5f, d("2024-04-01"), d("2024-04-10")),
				l(v.getContractName(), v.getContractCode(), v.getFirstParty(), v.getSecondParty(),
						v.getContractAmount(), v.getSignDate(), v.getEffectDate()));
	}

	@Test
	public void saveDimission() {
		DimissionVo v = add(dimission(), dimissionService::save, dimissionService::getVoById,
				DimissionVo::getAttachList, CodePrefix.DIMISSION, AttachSource.DIMISSION);
		assertEquals(l(d("2024-06-30 18:00:00"), "个人发展"), l(v.getDepartureTime(), v.getRemark()));
	}

	@Test
	public void saveNotice() {
		NoticeVo v = add(notice(), noticeService::save, noticeService::getVoById, NoticeVo::getAttachList,
				CodePrefix.NOTICE, AttachSource.NOTICE);
		assertEquals(l("GW-2024-01", d("2024-03-08 10:00:00"), 3, "关于放假的通知"),
				l(v.getFileNum(), v.getPostingTime(), v.getOrgId(), v.getTitle()));
	}

	@Test
	public void saveRecruit() {
		RecruitVo v = add(recruit(), recruitService::save, recruitService::getVoById, RecruitVo::getAttachList,
				CodePrefix.RECRUIT, AttachSource.RECRUIT);
		assertEquals(l("Java工程师", d("2024-05-01 09:00:00"), "业务扩展", "后端开发", "三年经验", "电脑", "面议"),
				l(v.getPostName(), v.getPostTime(), v.getRemark(), v.getPostComent(), v.getPostRequest(),
						v.getEquipment(), v.getTreatment()));
	}

	@Test
	public void saveRegular() {
		RegularVo v = add(regular(), regularService::save, regularService::getVoById, RegularVo::getAttachList,
				CodePrefix.REGULAR, AttachSource.REGULAR);
		// The regular date is date-only, like the contract dates.
		assertEquals(l(d("2024-07-01"), "试用期小结"), l(v.getRegularTime(), v.getRemark()));
	}

	@Test
	public void saveSalaryChange() {
		SalaryChangeVo v = add(salaryChange(), salaryChangeService::save, salaryChangeService::getVoById,
				SalaryChangeVo::getAttachList, CodePrefix.SALARY_CHANGE, AttachSource.SALARY_CHANGE);
		// Salaries are Floats, so 12000.5f must come back exactly.
		assertEquals(l("研发部", "工程师", 8000f, "产品部", "经理", 12000.5f, "岗位调整"),
				l(v.getOriginalDept(), v.getOriginalPost(), v.getOriginalSalary(), v.getCurDept(), v.getCurPost(),
						v.getExpectedSalary(), v.getRemark()));
	}

	@Test
	public void saveTravel() {
		TravelVo v = add(travel(), travelService::save, travelService::getVoById, TravelVo::getAttachList,
				CodePrefix.TRAVEL, AttachSource.TRAVEL);
		// Region ids and names are stored as separate fields, and all twelve values must read
		// back.
		assertEquals(l(d("2024-03-10 08:00:00"), d("2024-03-12 20:00:00"), 440000, "广东省", 440300, "深圳市", 440305,
				"南山区", "科技园", "客户甲", "拜访客户", "高铁"), l(v.getTravelTimeStart(), v.getTravelTimeEnd(),
				v.getProvinceId(), v.getProvince(), v.getCityId(), v.getCity(), v.getAreaId(), v.getArea(),
				v.getAddress(), v.getCustomers(), v.getRemark(), v.getTripMode()));
	}

	@Test
	public void saveUseCar() {
		UseCarVo v = add(useCar(), useCarService::save, useCarService::getVoById, UseCarVo::getAttachList,
				CodePrefix.USE_CAR, AttachSource.USE_CAR);
		// Mileage and cost fields are Floats compared exactly, e.g. 180.5f and 25.5f.
		assertEquals(l("接送客户", "粤B12345", d("2024-03-15 08:00:00"), d("2024-03-15 18:00:00"), 100f, 180.5f, 60f,
				25.5f), l(v.getRemark(), v.getCarInfo(), v.getUseTime(), v.getReturnTime(), v.getMileageStart(),
				v.getMileageEnd(), v.getOilCost(), v.getRoadToll()));
	}

	@Test
	public void edit() {
		// The budget edit also replaces the two original details with a single new one.
		BudgetVo b = edit(this::budget, budgetService::save, budgetService::getVoById, BudgetVo::getAttachList,
				AttachSource.BUDGET, e -> e.setDetailList(Arrays.asList(detail("培训费", 800f, "2024-06-01"))));
		// Details are read straight from the detail service, so the old two rows must be gone, not
		// just hidden from the budget view.
		List<BudgetDetailVo> details = budgetDetailService.getListByBudgetId(b.getId());
		assertEquals(l(1, "培训费", d("2024-06-01"), b.getId()), l(details.size(), details.get(0).getItem(),
				details.get(0).getPayTime(), details.get(0).getBudgetId()));
		// The budget view's detail list must agree with that one row.
		assertEquals(1, b.getDetailList().size());
		// A null budget id is expected to give null, not an empty list.
		assertNull(budgetDetailService.getListByBudgetId(null));
		assertEquals("补卡", edit(this::missClock, missClockService::save, missClockService::getVoById,
				MissClockVo::getAttachList, AttachSource.MISS_CLOCK, e -> e.setRemark("补卡")).getRemark());
		assertEquals("病假", edit(this::leave, leaveService::save, leaveService::getVoById, LeaveVo::getAttachList,
				AttachSource.LEAVE, e -> e.setType("病假")).getType());
		assertEquals("4", edit(this::overtime, overtimeService::save, overtimeService::getVoById,
				OvertimeVo::getAttachList, AttachSource.OVERTIME, e -> e.setTimes("4")).getTimes());
		assertEquals(d("2024-04-20"), edit(this::contract, contractService::save, contractService::getVoById,
				ContractVo::getAttachList, AttachSource.CONTRACT, e -> e.setEffectDateStr("2024-04-20")).getEffectDate());
		assertEquals(d("2024-07-31 18:00:00"), edit(this::dimission, dimissionService::save, dimissionService::getVoById,
				DimissionVo::getAttachList, AttachSource.DIMISSION, e -> e.setDepartureTimeStr("2024-07-31 18:00:00"))
				.getDepartureTime());
		assertEquals("新通知", edit(this::notice, noticeService::save, noticeService::getVoById, NoticeVo::getAttachList,
				AttachSource.NOTICE, e -> e.setTitle("新通知")).getTitle());
		assertEquals("测试", edit(this::recruit, recruitService::save, recruitService::getVoById,
				RecruitVo::getAttachList, AttachSource.RECRUIT, e -> e.setPostName("测试")).getPostName());
		assertEquals(d("2024-08-01"), edit(this::regular, regularService::save, regularService::getVoById,
				RegularVo::getAttachList, AttachSource.REGULAR, e -> e.setRegularTimeStr("2024-08-01")).getRegularTime());
		// Delta 0 makes this float comparison exact.
		assertEquals(15000f, edit(this::salaryChange, salaryChangeService::save, salaryChangeService::getVoById,
				SalaryChangeVo::getAttachList, AttachSource.SALARY_CHANGE, e -> e.setExpectedSalary(15000f))
				.getExpectedSalary(), 0);
		assertEquals("飞机", edit(this::travel, travelService::save, travelService::getVoById, TravelVo::getAttachList,
				AttachSource.TRAVEL, e -> e.setTripMode("飞机")).getTripMode());
		assertEquals("粤B54321", edit(this::useCar, useCarService::save, useCarService::getVoById,
				UseCarVo::getAttachList, AttachSource.USE_CAR, e -> e.setCarInfo("粤B54321")).getCarInfo());
		// 不存在的id
		LeaveVo missing = leave();
		missing.setId(-1);
		// Saving with id -1, which matches no bill, must fail with the generic save message
		// instead of inserting.
		err(leaveService.save(missing), "保存申请单信息失败！");
		// No state-1 attachment may exist for id -1, so the failed save must not have stored its
		// attachments.
		assertTrue(attachmentService.getListBy(-1, AttachSource.LEAVE, 1).isEmpty());
	}

	@Test
	public void getVoById() {
		// Every service is expected to return null for a null id instead of throwing.
		assertNull(budgetService.getVoById(null));
		assertNull(missClockService.getVoById(null));
		assertNull(leaveService.getVoById(null));
		assertNull(overtimeService.getVoById(null));
		assertNull(contractService.getVoById(null));
		assertNull(dimissionService.getVoById(null));
		assertNull(noticeService.getVoById(null));
		assertNull(recruitService.getVoById(null));
		assertNull(regularService.getVoById(null));
		assertNull(salaryChangeService.getVoById(null));
		assertNull(travelService.getVoById(null));
		assertNull(useCarService.getVoById(null));
		// An id that matches no row, -1 here, also yields null.
		assertNull(noticeService.getVoById(-1));
		// 编辑时不再提交附件：全部作废，个数为0
		NoticeVo n = notice();
		noticeService.save(n);
		n.setAttachList(new ArrayList<>());
		// Saving with an empty attachment list must still succeed.
		assertTrue(noticeService.save(n).isSuccess());
		// Both original attachments are now expected in state 0.
		assertEquals(2, attachmentService.getListBy(n.getId(), AttachSource.NOTICE, 0).size());
		// 附件个数为0时不读取附件
		attachmentService.saveAttach(attachments("x.pdf"), n.getId(), AttachSource.NOTICE, true);
		NoticeVo v = noticeService.getVoById(n.getId());
		assertEquals(l(0, 0), l(v.getAttachNum(), v.getAttachList().size()));
	}

	@Test
	public void validBudget() {
		BudgetVo vo = budget();
		// An empty list and a null list are both rejected with the same message.
		vo.setDetailList(new ArrayList<>());
		err(budgetService.save(vo), "至少添加一条预算明细！");
		vo.setDetailList(null);
		err(budgetService.save(vo), "至少添加一条预算明细！");
		// With the details still null, clearing the user id switches the message to the user one,
		// so the user is checked before the details.
		vo.setUserId(null);
		err(budgetService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validMissClock() {
		MissClockVo vo = missClock();
		// A remark of one space must count as blank.
		vo.setRemark(" ");
		err(missClockService.save(vo), "未打卡原因不能为空！");
		vo.setMissTimeStr(null);
		err(missClockService.save(vo), "未打卡时间不能为空！");
		vo.setUserId(null);
		err(missClockService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validLeave() {
		LeaveVo vo = leave();
		vo.setRemark(null);
		err(leaveService.save(vo), "请假理由不能为空！");
		// Each step leaves earlier blanks in place and expects a new message, so the service
		// checks fields in the reverse of this order; e.g. with the remark already null, clearing
		// the leave hours must report the hours message.
		vo.setLeaveHours(null);
		err(leaveService.save(vo), "请假总小时数不能为空！");
		// An empty end time string counts as missing.
		vo.setLeaveTimeEndStr("");
		err(leaveService.save(vo), "请假时间不能为空！");
		// The end time is restored, so the next failure comes from the null start time alone, with
		// the same message.
		vo.setLeaveTimeEndStr("2024-03-01 17:30:00");
		vo.setLeaveTimeStartStr(null);
		err(leaveService.save(vo), "请假时间不能为空！");
		vo.setType(null);
		err(leaveService.save(vo), "请假类型不能为空！");
		vo.setUserId(null);
		err(leaveService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validOvertime() {
		OvertimeVo vo = overtime();
		vo.setRemark(null);
		err(overtimeService.save(vo), "加班事由不能为空！");
		// Either actual time missing gives one message; the end is cleared first and restored
		// before the start is cleared.
		vo.setRealOverTimeEndStr(null);
		err(overtimeService.save(vo), "实际加班时间不能为空！");
		vo.setRealOverTimeEndStr("2024-03-01 21:30:00");
		vo.setRealOverTimeStartStr(null);
		err(overtimeService.save(vo), "实际加班时间不能为空！");
		vo.setOverTimeEndStr(null);
		err(overtimeService.save(vo), "申请加班时间不能为空！");
		vo.setOverTimeEndStr("2024-03-01 21:00:00");
		// An empty start string is rejected like the null end before it.
		vo.setOverTimeStartStr("");
		err(overtimeService.save(vo), "申请加班时间不能为空！");
		// The times field is checked before the requested range, whose start is still empty here.
		vo.setTimes(null);
		err(overtimeService.save(vo), "加班时段不能为空！");
		vo.setType(null);
		err(overtimeService.save(vo), "加班类型不能为空！");
		vo.setUserId(null);
		err(overtimeService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validContract() {
		ContractVo vo = contract();
		vo.setEffectDateStr(null);
		err(contractService.save(vo), "生效日期不能为空！");
		// A sign date of a single space must be rejected as blank.
		vo.setSignDateStr(" ");
		err(contractService.save(vo), "签订日期不能为空！");
		// A null Float amount is treated as missing, like the strings.
		vo.setContractAmount(null);
		err(contractService.save(vo), "合同金额不能为空！");
		vo.setSecondParty(null);
		err(contractService.save(vo), "合同乙方不能为空！");
		vo.setFirstParty(null);
		err(contractService.save(vo), "合同甲方不能为空！");
		vo.setContractCode(null);
		err(contractService.save(vo), "合同编号不能为空！");
		vo.setContractName(null);
		err(contractService.save(vo), "合同名称不能为空！");
		vo.setUserId(null);
		err(contractService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validDimission() {
		DimissionVo vo = dimission();
		vo.setRemark(null);
		err(dimissionService.save(vo), "申请离职原因不能为空！");
		vo.setDepartureTimeStr(null);
		err(dimissionService.save(vo), "拟离职时间不能为空！");
		vo.setUserId(null);
		err(dimissionService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validNotice() {
		NoticeVo vo = notice();
		vo.setTitle(null);
		err(noticeService.save(vo), "通知标题不能为空！");
		// A null org id is rejected even though it is an Integer, not a string.
		vo.setOrgId(null);
		err(noticeService.save(vo), "接收部门不能为空！");
		vo.setPostingTimeStr(null);
		err(noticeService.save(vo), "发文日期不能为空！");
		vo.setFileNum(null);
		err(noticeService.save(vo), "文件编号不能为空！");
		vo.setUserId(null);
		err(noticeService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validRecruit() {
		RecruitVo vo = recruit();
		// Seven fields are checked before the user, so seven messages appear before the user one.
		vo.setTreatment(null);
		err(recruitService.save(vo), "岗位人员待遇不能为空！");
		vo.setEquipment(null);
		err(recruitService.save(vo), "岗位办公设备需求不能为空！");
		vo.setPostRequest(null);
		err(recruitService.save(vo), "岗位人员任职要求不能为空！");
		vo.setPostComent(null);
		err(recruitService.save(vo), "岗位工作内容描述不能为空！");
		vo.setRemark(null);
		err(recruitService.save(vo), "增配事由不能为空！");
		vo.setPostTimeStr(null);
		err(recruitService.save(vo), "到岗时限不能为空！");
		vo.setPostName(null);
		err(recruitService.save(vo), "增配岗位不能为空！");
		vo.setUserId(null);
		err(recruitService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validRegular() {
		RegularVo vo = regular();
		vo.setRemark(null);
		err(regularService.save(vo), "试用期工作小结不能为空！");
		vo.setRegularTimeStr(null);
		err(regularService.save(vo), "拟转正时间不能为空！");
		vo.setUserId(null);
		err(regularService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validSalaryChange() {
		SalaryChangeVo vo = salaryChange();
		vo.setRemark(null);
		err(salaryChangeService.save(vo), "申请调薪理由不能为空！");
		// Both salaries are Floats, and null is the missing case for each.
		vo.setExpectedSalary(null);
		err(salaryChangeService.save(vo), "期望工资不能为空！");
		vo.setOriginalSalary(null);
		err(salaryChangeService.save(vo), "原工资不能为空！");
		vo.setUserId(null);
		err(salaryChangeService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validTravel() {
		TravelVo vo = travel();
		vo.setTripMode(null);
		err(travelService.save(vo), "出行方式不能为空不能为空！");
		vo.setRemark(null);
		err(travelService.save(vo), "出差事由不能为空！");
		vo.setCustomers(null);
		err(travelService.save(vo), "拜访客户名单不能为空！");
		vo.setAddress(null);
		err(travelService.save(vo), "详细地址不能为空！");
		vo.setArea(" ");
		err(travelService.save(vo), "出差省市/地区不能为空！");
		vo.setArea("南山区");
		// With the area restored, a null city id gives the same region message, so one message
		// covers both area names and city ids.
		vo.setCityId(null);
		err(travelService.save(vo), "出差省市/地区不能为空！");
		// The end time is cleared, then restored before the start is cleared, so each half of the
		// range is tested alone.
		vo.setTravelTimeEndStr(null);
		err(travelService.save(vo), "预计出差时间不能为空！");
		vo.setTravelTimeEndStr("2024-03-12 20:00:00");
		vo.setTravelTimeStartStr(null);
		err(travelService.save(vo), "预计出差时间不能为空！");
		vo.setUserId(null);
		err(travelService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void validUseCar() {
		UseCarVo vo = useCar();
		// Return time is cleared first because the service checks it last among these fields.
		vo.setReturnTimeStr(null);
		err(useCarService.save(vo), "预计返回时间不能为空！");
		vo.setUseTimeStr(null);
		err(useCarService.save(vo), "用车时间不能为空！");
		vo.setCarInfo(null);
		err(useCarService.save(vo), "申请车辆信息不能为空！");
		vo.setRemark(null);
		err(useCarService.save(vo), "用车事由不能为空！");
		vo.setUserId(null);
		err(useCarService.save(vo), "获取当前登录人信息失败！");
	}

	@Test
	public void search() {
		ContractVo c1 = contract();
		ContractVo c2 = contract();
		// The second contract differs in every filtered field, so each filter below must pick
		// exactly one of the two.
		c2.setContractName("租赁合同");
		c2.setContractCode("ZL-002");
		c2.setFirstParty("丙公司");
		c2.setSecondParty("丁公司");
		c2.setSignDateStr("2024-04-02");
		contractService.save(c1);
		contractService.save(c2);
		ContractSearch cs = new ContractSearch();
		cs.setContractNameLike("采购");
		// Like filters match substrings, e.g. 采购 occurs only in the first contract's name.
		assertEquals(l(c1.getId()), ids(contractService.getList(cs)));
		cs = new ContractSearch();
		cs.setContractCodeLike("002");
		// 002 occurs only in ZL-002, so code matching is by substring too.
		assertEquals(l(c2.getId()), ids(contractService.getList(cs)));
		cs = new ContractSearch();
		cs.setFirstPartyLike("丙");
		assertEquals(l(c2.getId()), ids(contractService.getList(cs)));
		cs = new ContractSearch();
		cs.setSecondPartyLike("乙");
		assertEquals(l(c1.getId()), ids(contractService.getList(cs)));
		cs = new ContractSearch();
		// The sign date filter takes an exact date-only string.
		cs.setSignDate("2024-04-02");
		assertEquals(l(c2.getId()), ids(contractService.getList(cs)));

		NoticeVo n1 = notice();
		NoticeVo n2 = notice();
		n2.setFileNum("GW-2024-02");
		n2.setPostingTimeStr("2024-03-09 10:00:00");
		n2.setOrgId(4);
		n2.setTitle("会议纪要");
		noticeService.save(n1);
		noticeService.save(n2);
		NoticeSearch ns = new NoticeSearch();
		ns.setTitleLike("放假");
		assertEquals(l(n1.getId()), ids(noticeService.getList(ns)));
		ns = new NoticeSearch();
		// -02 occurs only in the second file number.
		ns.setFileNumLike("-02");
		assertEquals(l(n2.getId()), ids(noticeService.getList(ns)));
		ns = new NoticeSearch();
		// setFileNum is the exact-match form of the file number filter and picks the first notice.
		ns.setFileNum("GW-2024-01");
		assertEquals(l(n1.getId()), ids(noticeService.getList(ns)));
		ns = new NoticeSearch();
		// The filter gives only a day while the notice stores a full timestamp, so the test
		// expects posting time to match by day.
		ns.setPostingTime("2024-03-09");
		assertEquals(l(n2.getId()), ids(noticeService.getList(ns)));
		ns = new NoticeSearch();
		ns.setOrgId(4);
		assertEquals(l(n2.getId()), ids(noticeService.getList(ns)));

		RecruitVo r1 = recruit();
		RecruitVo r2 = recruit();
		r2.setPostName("前端工程师");
		recruitService.save(r1);
		recruitService.save(r2);
		RecruitSearch rs = new RecruitSearch();
		rs.setPostNameLike("前端");
		assertEquals(l(r2.getId()), ids(recruitService.getList(rs)));

		MissClockVo m1 = missClock();
		MissClockVo m2 = missClock();
		m2.setMissTimeStr("2024-03-06 18:00:00");
		missClockService.save(m1);
		missClockService.save(m2);
		MissClockSearch ms = new MissClockSearch();
		// Miss time is also filtered by day against full timestamps.
		ms.setMissTime("2024-03-06");
		assertEquals(l(m2.getId()), ids(missClockService.getList(ms)));

		TravelVo t1 = travel();
		// Only t1 carries reimburse id 9; the second travel bill is saved without one.
		t1.setReimburseId(9);
		travelService.save(t1);
		travelService.save(travel());
		TravelSearch ts = new TravelSearch();
		ts.setReimburseId(9);
		assertEquals(l(t1.getId()), ids(travelService.getList(ts)));

		// 通用条件：申请人、状态、编号、id集合、分页
		LeaveVo l1 = leave();
		// l1 gets state 0, and l2 gets state 1 and user 8, so each common filter below hits just
		// one bill.
		l1.setState(0);
		LeaveVo l2 = leave();
		l2.setUserId(8);
		l2.setState(1);
		leaveService.save(l1);
		leaveService.save(l2);
		LeaveSearch ls = new LeaveSearch();
		ls.setUserId(8);
		assertEquals(l(l2.getId()), ids(leaveService.getList(ls)));
		ls = new LeaveSearch();
		ls.setState(0);
		assertEquals(l(l1.getId()), ids(leaveService.getList(ls)));
		ls = new LeaveSearch();
		ls.setCode(l2.getCode());
		assertEquals(l(l2.getId()), ids(leaveService.getList(ls)));
		ls = new LeaveSearch();
		// The ids filter takes an array of Strings, so the numeric id is turned into text.
		ls.setIds(new String[] { l1.getId() + "" });
		assertEquals(l(l1.getId()), ids(leaveService.getList(ls)));
		ls = new LeaveSearch();
		// With one row per page, page 2 holds only the second row, so the expected l2 depends on
		// the list order putting l1 first.
		ls.setIsPage(true);
		ls.setRows(1);
		ls.setPage(2);
		assertEquals(l(l2.getId()), ids(leaveService.getList(ls)));
	}
}
