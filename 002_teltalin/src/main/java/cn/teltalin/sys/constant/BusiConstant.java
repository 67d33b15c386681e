/*
 * Holds the shared business codes as int or String constants grouped into nested classes, each
 * with static maps from code to a display label or other name. Nested classes of an interface are
 * implicitly public and static, so callers use them as BusiConstant.AttachSource.TRAVEL and
 * similar. AttachSource numbers each kind of form that can own attachments and maps it to a busi_
 * name and a remark. CodePrefix gives each form a two-letter bill code prefix and maps that prefix
 * to a label and to a flow key. The travel and vehicle services use AttachSource.TRAVEL (16) and
 * USE_CAR (18) together with the TL and UC prefixes.
 */
package cn.teltalin.sys.constant;

import java.util.HashMap;
import java.util.Map;

/** 
 * @desc   : 业务静态参数类 
 */
public interface BusiConstant {

	/**
	 * 发布状态相关常量
	 */
	abstract class PublishState {
		/**
		 * Draft, published and offline are 0, 1 and 2; the map below turns each into its label.
		 */
		public final static int DRAFT = 0;//草稿
		public final static int PUBLISH = 1; //已发布
		public final static int OFFLINE = 2; //下线
		
		/**
		 * Filled once by the static block when the class initialises; lookups by any other code
		 * return null.
		 */
		public static Map<Integer,String> PublishStateMap = new HashMap<Integer,String>();
		static{
			PublishStateMap.put(DRAFT, "草稿");
			PublishStateMap.put(PUBLISH, "已发布");
			PublishStateMap.put(OFFLINE, "下线");
		}
	}
	
	/**
	 * Kinds of records that own attachments, numbered 1 to 18; each code is passed to
	 * AttachmentService with the owning record's id.
	 */
	abstract class AttachSource {
		public final static int KNOWLEDGE = 1;//'知识点'
		public final static int BUDGET = 2;//'申请单'
		public final static int MISS_CLOCK = 3;//'漏打卡申请单'
		public final static int LEAVE = 4;//请假申请单'
		public final static int OVERTIME = 5;//加班申请单'
		public final static int CONTRACT = 6;//合同审批单'
		public final static int DIMISSION = 7;//'离职申请单'
		public final static int NOTICE = 8;//'通知公告申请单'
		public final static int PAYMENT = 9;//'付款申请单'
		public final static int PURCHASE = 10;//'采购申请单'
		public final static int PURCHASE_APPLY = 11;//'申购单'
		public final static int RECRUIT = 12;//'招聘申请单'
		public final static int REGULAR = 13;//'转正申请单'
		public final static int REIMBURSE = 14;//'费用报销单'
		public final static int SALARY_CHANGE = 15;//'调薪申请单'
		public final static int TRAVEL = 16;//'出差外勤申请单'
		public final static int TRAVEL_REIMBURSE = 17;//'出差报销单'
		public final static int USE_CAR = 18;//'用车申请单'
		
		/**
		 * Maps each source code to a busi_ name, for example TRAVEL (16) to busi_travel and
		 * USE_CAR (18) to busi_use_car.
		 */
		public static Map<Integer,String> AttachSourceMap = new HashMap<Integer,String>();
		static{
			AttachSourceMap.put(KNOWLEDGE, "busi_knowledge");
			AttachSourceMap.put(BUDGET, "busi_budget");
			AttachSourceMap.put(MISS_CLOCK, "busi_miss_clock");
			AttachSourceMap.put(LEAVE, "busi_leave");
			AttachSourceMap.put(OVERTIME, "busi_overtime");
			AttachSourceMap.put(CONTRACT, "busi_contract");
			AttachSourceMap.put(DIMISSION, "busi_dimission");
			AttachSourceMap.put(NOTICE, "busi_notice");
			AttachSourceMap.put(PAYMENT, "busi_payment");
			AttachSourceMap.put(PURCHASE, "busi_purchase");
			AttachSourceMap.put(PURCHASE_APPLY, "busi_purchase_apply");
			AttachSourceMap.put(RECRUIT, "busi_recruit");
			AttachSourceMap.put(REGULAR, "busi_regular");
			AttachSourceMap.put(REIMBURSE, "busi_reimburse");
			AttachSourceMap.put(SALARY_CHANGE, "busi_salary_change");
			AttachSourceMap.put(TRAVEL, "busi_travel");
			AttachSourceMap.put(TRAVEL_REIMBURSE, "busi_travel_reimburse");
			AttachSourceMap.put(USE_CAR, "busi_use_car");
		}
		
		/**
		 * Readable label per source code, using the same 18 keys as the map above.
		 */
		public static Map<Integer,String> AttachSourceRemarkMap = new HashMap<Integer,String>();
		static{
			AttachSourceRemarkMap.put(KNOWLEDGE, "知识点附件");
			AttachSourceRemarkMap.put(BUDGET, "申请单附件");
			AttachSourceRemarkMap.put(MISS_CLOCK, "漏打卡申请单附件");
			AttachSourceRemarkMap.put(LEAVE, "请假申请单附件");
			AttachSourceRemarkMap.put(OVERTIME, "加班申请单附件");
			AttachSourceRemarkMap.put(CONTRACT, "合同审批单附件");
			AttachSourceRemarkMap.put(DIMISSION, "离职申请单附件");
			AttachSourceRemarkMap.put(NOTICE, "通知公告申请单附件");
			AttachSourceRemarkMap.put(PAYMENT, "付款申请单附件");
			AttachSourceRemarkMap.put(PURCHASE, "采购申请单附件");
			AttachSourceRemarkMap.put(PURCHASE_APPLY, "申购单附件");
			AttachSourceRemarkMap.put(RECRUIT, "招聘申请单附件");
			AttachSourceRemarkMap.put(REGULAR, "转正申请单附件");
			AttachSourceRemarkMap.put(REIMBURSE, "费用报销单附件");
			AttachSourceRemarkMap.put(SALARY_CHANGE, "调薪申请单附件");
			AttachSourceRemarkMap.put(TRAVEL, "出差外勤申请单附件");
			AttachSourceRemarkMap.put(TRAVEL_REIMBURSE, "出差报销单附件");
			AttachSourceRemarkMap.put(USE_CAR, "用车申请单附件");
		}
	}
	
	/**
	 * 附件信息相关常量
	 */
	abstract class AttachState {
		/**
		 * Only EFFECTIVE (1) attachments are read back by the services; CANCEL (0) ones are not
		 * loaded.
		 */
		public final static int CANCEL = 0;//作废
		public final static int EFFECTIVE = 1; //有效
		
		/**
		 * Code-to-label lookup for the two attachment states.
		 */
		public static Map<Integer,String> AttachStateMap = new HashMap<Integer,String>();
		static{
			AttachStateMap.put(CANCEL, "作废");
			AttachStateMap.put(EFFECTIVE, "有效 ");
		}
	}
	
	/**
	 * 业务相关常量
	 */
	abstract class BusiState {
		/**
		 * Draft is 0, the two states waiting on the applicant are negative (-1 returned for
		 * changes, -2 awaiting more material) and the audit states run from 1 to 4.
		 */
		public final static int DRAFT = 0;//草稿
		public final static int REBACK = -1; //退回修改
		public final static int WAIT_PERFECT_DATA = -2; //待完善资料
		public final static int AUDIT_IN = 1; //审核中
		public final static int AUDIT_OK = 2; //审核通过
		public final static int AUDIT_NOT = 3; //审核不通过
		public final static int AUDIT_OK_PERFECT = 4; //审核通过并完善
		
		/**
		 * Keys are the BusiState codes, including the negative ones, mapped to labels.
		 */
		public static Map<Integer,String> AttachStateMap = new HashMap<Integer,String>();
		static{
			AttachStateMap.put(DRAFT, "草稿");
			AttachStateMap.put(REBACK, "退回修改");
			AttachStateMap.put(WAIT_PERFECT_DATA, "待完善资料");
			AttachStateMap.put(AUDIT_IN, "审核中");
			AttachStateMap.put(AUDIT_OK, "审核通过 ");
			AttachStateMap.put(AUDIT_NOT, "审核不通过 ");
			AttachStateMap.put(AUDIT_OK_PERFECT, "审核通过并完善资料 ");
		}
	}
	
	/**
	 * Codes 0 to 7 for an approver's action on a request, from ending the flow through to
	 * completing the material and closing it.
	 */
	abstract class ActionType {
		public final static int APPROVE_NOT = 0;//不同意,结束流程
		public final static int APPROVE = 1;//同意 
		public final static int APPROVE_END = 2;//同意并办结 
		public final static int BACK_PREVIOUS = 3;//退回上一步
		public final static int BACK_APPLICANT = 4;//退回申请人修改 
		public final static int APPLY_AGAIN = 5;//重新申请 
		public final static int WAIT_APPROVE_PERFECT = 6;//同意，待完善资料 
		public final static int APPROVE_PERFECT = 7;//完善资料并办结 
		
		/**
		 * Label for each action code; an unknown code returns null.
		 */
		public static Map<Integer,String> ActionTypeMap = new HashMap<Integer,String>();
		static{
			ActionTypeMap.put(APPROVE_NOT, "结束");
			ActionTypeMap.put(APPROVE, "同意");
			ActionTypeMap.put(APPROVE_END, "同意并办结 ");
			ActionTypeMap.put(BACK_PREVIOUS, "退回上一步 ");
			ActionTypeMap.put(BACK_APPLICANT, "退回申请人修改 ");
			ActionTypeMap.put(APPLY_AGAIN, "重新申请 ");
			ActionTypeMap.put(WAIT_APPROVE_PERFECT, "同意，待完善资料 ");
			ActionTypeMap.put(APPROVE_PERFECT, "完善资料并办结 ");
		}
	}
	
	
	
	/**
	 * Two-letter prefixes from which bill codes are generated, for example TRAVEL is TL and
	 * USE_CAR is UC; KNOWLEDGE has a source code above but no prefix here.
	 */
	abstract class CodePrefix {
		/**单据编号前缀*/
		public final static String BUDGET = "BD";//'申请单'
		public final static String MISS_CLOCK = "MC";//'漏打卡申请单'
		public final static String LEAVE = "LE";//'请假申请单'
		public final static String OVERTIME = "OT";//'加班申请单'
		public final static String CONTRACT = "CT";//合同审批单'
		public final static String DIMISSION = "DN";//'离职申请单'
		public final static String NOTICE = "NE";//'通知公告申请单'
		public final static String PAYMENT = "PT";//'付款申请单'
		public final static String PURCHASE = "PE";//'采购申请单'
		public final static String PURCHASE_APPLY = "PA";//'申购单'
		public final static String RECRUIT = "RT";//'招聘申请单'
		public final static String REGULAR = "RR";//'转正申请单'
		public final static String REIMBURSE = "RE";//'费用报销单'
		public final static String SALARY_CHANGE = "SC";//'调薪申请单'
		public final static String TRAVEL = "TL";//'出差外勤申请单'
		public final static String TRAVEL_REIMBURSE = "TR";//'出差报销单'
		public final static String USE_CAR = "UC";//'用车申请单'
		
		/**
		 * Keyed by the prefix string, not by an AttachSource number, so a lookup takes TL rather
		 * than 16.
		 */
		public static Map<String,String> CodePrefixMap = new HashMap<String,String>();
		static{
			CodePrefixMap.put(BUDGET, "预算单");
			CodePrefixMap.put(MISS_CLOCK, "漏打卡申请单 ");
			CodePrefixMap.put(LEAVE, "请假申请单 ");
			CodePrefixMap.put(OVERTIME, "加班申请单 ");
			CodePrefixMap.put(CONTRACT, "合同审批单 ");
			CodePrefixMap.put(DIMISSION, "离职申请单 ");
			CodePrefixMap.put(NOTICE, "公告通知单 ");
			CodePrefixMap.put(PAYMENT, "付款申请单 ");
			CodePrefixMap.put(PURCHASE, "采购申请单 ");
			CodePrefixMap.put(PURCHASE_APPLY, "申购单 ");
			CodePrefixMap.put(RECRUIT, "招聘申请单 ");
			CodePrefixMap.put(REGULAR, "转正申请单 ");
			CodePrefixMap.put(REIMBURSE, "费用报销申请单 ");
			CodePrefixMap.put(SALARY_CHANGE, "调薪申请单 ");
			CodePrefixMap.put(TRAVEL, "出差外勤申请单 ");
			CodePrefixMap.put(TRAVEL_REIMBURSE, "出差报销申请单 ");
			CodePrefixMap.put(USE_CAR, "用车申请单 ");
		}
		
		/**流程ProcessKey*/
		public static Map<String,String> CodePrefixFlowKeyMap = new HashMap<String,String>();
		static{
			// Flow keys, keyed by prefix like the label map; TL maps to Travel and UC to UseCar.
			CodePrefixFlowKeyMap.put(BUDGET, "Budget");
			CodePrefixFlowKeyMap.put(MISS_CLOCK, "MissClock");
			CodePrefixFlowKeyMap.put(LEAVE, "Leave");
			CodePrefixFlowKeyMap.put(OVERTIME, "Overtime");
			CodePrefixFlowKeyMap.put(CONTRACT, "Contract");
			CodePrefixFlowKeyMap.put(DIMISSION, "Dimission");
			CodePrefixFlowKeyMap.put(NOTICE, "Notice");
			CodePrefixFlowKeyMap.put(PAYMENT, "Payment");
			CodePrefixFlowKeyMap.put(PURCHASE, "Purchase");
			CodePrefixFlowKeyMap.put(PURCHASE_APPLY, "PurchaseApply");
			CodePrefixFlowKeyMap.put(RECRUIT, "Recruit");
			CodePrefixFlowKeyMap.put(REGULAR, "Regular");
			CodePrefixFlowKeyMap.put(REIMBURSE, "Reimburse");
			CodePrefixFlowKeyMap.put(SALARY_CHANGE, "SalaryChange");
			CodePrefixFlowKeyMap.put(TRAVEL, "Travel");
			CodePrefixFlowKeyMap.put(TRAVEL_REIMBURSE, "TravelReimburse");
			CodePrefixFlowKeyMap.put(USE_CAR, "UseCar");
		}
	}
}
