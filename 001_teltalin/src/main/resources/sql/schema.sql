-- teltalin: the project's tables (Activiti creates its own ACT_ tables)

drop table if exists sys_user;
create table sys_user (
	id int not null auto_increment,
	user_name varchar(500),
	pwd varchar(500),
	create_time datetime,
	primary key (id)
) default charset=utf8mb4 comment='系统用户';

drop table if exists sys_role;
create table sys_role (
	id int not null auto_increment,
	role_name varchar(500),
	role_code varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='角色';

drop table if exists sys_menu;
create table sys_menu (
	id int not null auto_increment,
	parent_id int,
	menu_name varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='菜单';

drop table if exists sys_org;
create table sys_org (
	id int not null auto_increment,
	parent_id int,
	org_name varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='机构';

drop table if exists sys_position;
create table sys_position (
	id int not null auto_increment,
	org_id int,
	post_name varchar(500),
	post_level int,
	primary key (id)
) default charset=utf8mb4 comment='岗位';

drop table if exists sys_employee;
create table sys_employee (
	id int not null auto_increment,
	user_id int,
	real_name varchar(500),
	mobile_phone varchar(500),
	birthday datetime,
	induction_time datetime,
	departure_time datetime,
	create_time datetime,
	primary key (id)
) default charset=utf8mb4 comment='员工';

drop table if exists sys_dictionary;
create table sys_dictionary (
	id int not null auto_increment,
	parent_id int,
	dict_name varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='字典';

drop table if exists sys_region;
create table sys_region (
	id int not null auto_increment,
	parent_id int,
	region_name varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='地区';

drop table if exists sys_attachment;
create table sys_attachment (
	id int not null auto_increment,
	source_id int,
	source_type int,
	source_table varchar(500),
	file_name varchar(500),
	file_path varchar(500),
	state int,
	remark varchar(500),
	create_time datetime,
	update_time datetime,
	primary key (id)
) default charset=utf8mb4 comment='附件';

drop table if exists sys_role_user;
create table sys_role_user (
	role_id int not null,
	user_id int not null,
	primary key (role_id, user_id)
) default charset=utf8mb4 comment='角色用户';
drop table if exists sys_role_menu;
create table sys_role_menu (
	role_id int not null,
	menu_id int not null,
	primary key (role_id, menu_id)
) default charset=utf8mb4 comment='角色菜单';
drop table if exists sys_employee_position;
create table sys_employee_position (
	emp_id int not null,
	post_id int not null,
	primary key (emp_id, post_id)
) default charset=utf8mb4 comment='员工岗位';

drop table if exists busi_budget;
create table busi_budget (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	primary key (id)
) default charset=utf8mb4 comment='预算申请';

drop table if exists busi_miss_clock;
create table busi_miss_clock (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	miss_time datetime,
	remark varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='漏打卡申请';

drop table if exists busi_leave;
create table busi_leave (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	type varchar(500),
	leave_time_start datetime,
	leave_time_end datetime,
	leave_hours decimal(12,2),
	remark varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='请假申请';

drop table if exists busi_overtime;
create table busi_overtime (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	type varchar(500),
	times varchar(500),
	times_remark varchar(500),
	over_time_start datetime,
	over_time_end datetime,
	real_over_time_start datetime,
	real_over_time_end datetime,
	remark varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='加班申请';

drop table if exists busi_contract;
create table busi_contract (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	contract_name varchar(500),
	contract_code varchar(500),
	first_party varchar(500),
	second_party varchar(500),
	contract_amount decimal(12,2),
	sign_date datetime,
	effect_date datetime,
	primary key (id)
) default charset=utf8mb4 comment='合同审批';

drop table if exists busi_dimission;
create table busi_dimission (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	departure_time datetime,
	remark varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='离职申请';

drop table if exists busi_notice;
create table busi_notice (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	file_num varchar(500),
	posting_time datetime,
	org_id int,
	title varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='通知公告';

drop table if exists busi_payment;
create table busi_payment (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	remark varchar(500),
	pay_amount decimal(12,2),
	purchase_codes varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='付款申请';

drop table if exists busi_purchase;
create table busi_purchase (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	remark varchar(500),
	pay_id int,
	primary key (id)
) default charset=utf8mb4 comment='采购申请';

drop table if exists busi_purchase_apply;
create table busi_purchase_apply (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	primary key (id)
) default charset=utf8mb4 comment='申购单';

drop table if exists busi_recruit;
create table busi_recruit (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	post_name varchar(500),
	post_time datetime,
	remark varchar(500),
	post_coment varchar(500),
	post_request varchar(500),
	equipment varchar(500),
	treatment varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='招聘申请';

drop table if exists busi_regular;
create table busi_regular (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	regular_time datetime,
	remark varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='转正申请';

drop table if exists busi_reimburse;
create table busi_reimburse (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	primary key (id)
) default charset=utf8mb4 comment='费用报销';

drop table if exists busi_salary_change;
create table busi_salary_change (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	original_dept varchar(500),
	original_post varchar(500),
	original_salary decimal(12,2),
	cur_dept varchar(500),
	cur_post varchar(500),
	expected_salary decimal(12,2),
	remark varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='调薪申请';

drop table if exists busi_travel;
create table busi_travel (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	travel_time_start datetime,
	travel_time_end datetime,
	province_id int,
	province varchar(500),
	city_id int,
	city varchar(500),
	area_id int,
	area varchar(500),
	address varchar(500),
	customers varchar(500),
	remark varchar(500),
	trip_mode varchar(500),
	reimburse_id int,
	primary key (id)
) default charset=utf8mb4 comment='出差外勤申请';

drop table if exists busi_travel_reimburse;
create table busi_travel_reimburse (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	remark varchar(500),
	advance_expense decimal(12,2),
	actual_expense decimal(12,2),
	travel_codes varchar(500),
	primary key (id)
) default charset=utf8mb4 comment='出差报销';

drop table if exists busi_use_car;
create table busi_use_car (
	id int not null auto_increment,
	code varchar(500),
	user_id int,
	state int,
	attach_num int,
	create_time datetime,
	update_time datetime,
	remark varchar(500),
	car_info varchar(500),
	use_time datetime,
	return_time datetime,
	mileage_start decimal(12,2),
	mileage_end decimal(12,2),
	oil_cost decimal(12,2),
	road_toll decimal(12,2),
	primary key (id)
) default charset=utf8mb4 comment='用车申请';

drop table if exists busi_knowledge;
create table busi_knowledge (
	id int not null auto_increment,
	title varchar(500),
	content varchar(500),
	to_id int,
	state int,
	publish_time datetime,
	effective_time datetime,
	attach_num int,
	create_time datetime,
	update_time datetime,
	primary key (id)
) default charset=utf8mb4 comment='知识点';

drop table if exists busi_budget_detail;
create table busi_budget_detail (
	id int not null auto_increment,
	budget_id int,
	item varchar(500),
	amount decimal(12,2),
	pay_time datetime,
	primary key (id)
) default charset=utf8mb4 comment='预算明细';

drop table if exists busi_purchase_detail;
create table busi_purchase_detail (
	id int not null auto_increment,
	apply_id int,
	purchase_id int,
	apply_name varchar(500),
	apply_dept varchar(500),
	item varchar(500),
	amount decimal(12,2),
	use_time datetime,
	primary key (id)
) default charset=utf8mb4 comment='采购明细';

drop table if exists busi_reimburse_detail;
create table busi_reimburse_detail (
	id int not null auto_increment,
	reimburse_id int,
	item varchar(500),
	amount decimal(12,2),
	primary key (id)
) default charset=utf8mb4 comment='报销明细';

drop table if exists busi_travel_reimburse_detail;
create table busi_travel_reimburse_detail (
	id int not null auto_increment,
	reimburse_id int,
	departure_time datetime,
	arrival_time datetime,
	item varchar(500),
	amount decimal(12,2),
	primary key (id)
) default charset=utf8mb4 comment='出差报销明细';

-- 员工默认角色
insert into sys_role (role_name, role_code) values ('员工', 'employee');
