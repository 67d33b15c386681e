/*
 * Stores and reads employee-position links through named MyBatis statements, on top of the
 * inherited Employee operations; writes report success as a Boolean taken from the affected-row
 * count.
 */
package cn.teltalin.sys.dao.impl;

import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;
import cn.teltalin.sys.dao.EmployeeDao;
import cn.teltalin.sys.po.Employee;
import cn.teltalin.sys.search.EmployeeSearch;
import cn.teltalin.sys.vo.PositionVo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 员工信息表
 * 
 * @ClassName: EmployeeDaoImpl
 */
@Repository
public class EmployeeDaoImpl extends BaseDaoImpl<Employee, EmployeeSearch> implements EmployeeDao {
	
	@Override
	public Boolean delPositions(Integer empId) {
		// Zero deleted rows, as for an employee with no positions, gives false, not an exception.
		int row = sqlSessionTemplate.delete(this.getSqlName("delPositions"), empId);
		if(row > 0) {
			return true;
		}
		return false;
	}

	@Override
	public Boolean batchInsertPosition(List<Map<String, Object>> list) {
		// One call sends the whole list, so rows is the total the driver reports.
		int rows = sqlSessionTemplate.insert(this.getSqlName("batchInsertPosition"), list);
		if(rows > 0) {
			return true;
		}
		return false;
	}

	@Override
	public List<PositionVo> selectEmpPostList(Map<String, Object> params) {
		return sqlSessionTemplate.selectList(this.getSqlName("selectEmpPostList"), params);
	}

}
