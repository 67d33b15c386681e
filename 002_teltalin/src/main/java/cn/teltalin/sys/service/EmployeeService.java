/*
 * Declares employee operations beyond the base service around three concerns: writing employees
 * (add and update, each also overloaded with a flag for creating a user), finding one employee by
 * mobile phone, by user id or as a user's direct superior, and managing the positions linked to an
 * employee.
 */
package cn.teltalin.sys.service;

import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;
import cn.teltalin.sys.po.Employee;
import cn.teltalin.sys.search.EmployeeSearch;
import cn.teltalin.sys.vo.EmployeeVo;
import cn.teltalin.sys.vo.PositionVo;

import java.util.List;
import java.util.Map;

public interface EmployeeService  extends BaseService<Employee, EmployeeSearch> {

    Result addEmployee(EmployeeVo employeeVo, boolean isCreateUser);

    Result updateEmployee(EmployeeVo employeeVo, boolean isCreateUser);

    EmployeeVo getByMobilePhone(String mobilePhone);

    Result addEmployee(EmployeeVo employeeVo);

    Result updateEmployee(EmployeeVo employeeVo);

    Result savePositions(Integer empId, String positions);

    Boolean delPositions(Integer empId);
    Result delEmployee(Integer id);

    EmployeeVo getByUserId(Integer userId);

    List<PositionVo> getEmpPostList(Map<String, Object> params);

    List<EmployeeVo> getEmployPostList(List<EmployeeVo> list);

    /**
     * 获取直接上级
     * @param userId
     * @return
     */
    EmployeeVo getSuperiorEmp(Integer userId);
}
