package cn.teltalin.sys.dao;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.sys.po.Employee;
import cn.teltalin.sys.search.EmployeeSearch;
import cn.teltalin.sys.vo.PositionVo;

import java.util.List;
import java.util.Map;

/**
 * 员工管理
 */
public interface EmployeeDao extends BaseDao<Employee, EmployeeSearch>{
	// 删除员工岗位关系
	Boolean delPositions(Integer empId);
	// 批量新增员工岗位关系
	Boolean batchInsertPosition(List<Map<String,Object>> positionList);
	// 查询员工岗位关系列表
	List<PositionVo> selectEmpPostList(Map<String,Object> paramMap);
}
