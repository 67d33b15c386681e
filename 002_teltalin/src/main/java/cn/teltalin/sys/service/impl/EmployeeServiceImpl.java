/*
 * Creates, updates, deletes and looks up employee records, keeping each employee's login user and
 * position links in step with the employee row. The boolean-flag add/update pair can create a user
 * with the default MD5-hashed password. The single-argument pair initialises a user through
 * UserService, assigns the "employee" role, parses date strings and rewrites position links
 * through savePositions. Validation failures return a Result with code 4006 before anything is
 * written. Once something has been written, a later failure throws ServiceException inside the
 * @Transactional method so the earlier writes roll back. A user's name is kept equal to the
 * employee's mobile phone, which getByMobilePhone checks for uniqueness.
 */
package cn.teltalin.sys.service.impl;

import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.dao.EmployeeDao;
import cn.teltalin.sys.po.Employee;
import cn.teltalin.sys.po.User;
import cn.teltalin.sys.search.EmployeeSearch;
import cn.teltalin.sys.service.EmployeeService;
import cn.teltalin.sys.service.PositionService;
import cn.teltalin.sys.service.RoleService;
import cn.teltalin.sys.service.UserService;
import cn.teltalin.sys.vo.EmployeeVo;
import cn.teltalin.sys.vo.PositionVo;
import cn.teltalin.utils.DateUtil;
import cn.teltalin.utils.MD5Encoder;
import cn.teltalin.utils.StringUtil;
import cn.teltalin.utils.VerificationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class EmployeeServiceImpl extends BaseServiceImpl<Employee, EmployeeSearch> implements EmployeeService {

    @Autowired
    private EmployeeDao employeeDao;
    /**
     * Creates login users and renames them when an employee's phone changes.
     */
    @Autowired
    private UserService userService;
    /**
     * Gives a new user the "employee" role in the single-argument addEmployee.
     */
    @Autowired
    private RoleService roleService;
    /**
     * Supplies the highest post level that getSuperiorEmp compares against.
     */
    @Autowired
    private PositionService positionService;

    /**
     * Hands employeeDao to BaseServiceImpl; the unqualified add, update, getById, getList and
     * delete calls below are the inherited ones.
     */
    @Override
    protected BaseDao<Employee, EmployeeSearch> getBaseDao() {
        return employeeDao;
    }

    /**
     * 添加员工信息
     *
     * @param employeeVo   员工信息
     * @param isCreateUser 是否添加员工系统用户信息，true：是，false：不是
     * @return
     */
    @Transactional
    @Override
    public Result addEmployee(EmployeeVo employeeVo, boolean isCreateUser) {
        Result result = new Result();

        // 验证姓名，手机号码是否有效
        if (StringUtil.isEmpty(employeeVo.getRealName())) {
            result.setError(4006, "姓名不能为空");
            return result;
        }
        if (StringUtil.isEmpty(employeeVo.getMobilePhone())) {
            result.setError(4006, "手机号码不能为空");
            return result;
        }
        // A non-empty phone must also match VerificationUtils.MOBILE before any lookup or write
        // happens.
        if (!VerificationUtils.isValid(employeeVo.getMobilePhone(), VerificationUtils.MOBILE)) {
            result.setError(4006, "请输入有效的手机号码");
            return result;
        }

        // 根据手机号码判断员工信息是否已经存在
        EmployeeVo empMobilePhone = getByMobilePhone(employeeVo.getMobilePhone());
        // Any existing employee with this phone blocks the add, so the phone can serve as the
        // unique login name below.
        if (empMobilePhone != null) {
            result.setError(4006, "该手机号码所属的员工信息已经存在");
            return result;
        }

        Boolean flag = false;
        if (isCreateUser) {
            // 添加员工系统用户信息
            User user = new User();
            user.setCreateTime(new Date());
            // The login name is the phone number, and the password is the MD5 hash of
            // UserServiceImpl.DEFAULT_PASSWORD.
            user.setUserName(employeeVo.getMobilePhone());
            user.setPwd(MD5Encoder.encodeByMD5(UserServiceImpl.DEFAULT_PASSWORD));
            flag = userService.add(user);
            if (!flag) {
                result.setError(4006, "添加员工系统用户信息失败！");
                return result;
            }
            // Links the employee to the new user; this relies on userService.add having set the
            // user's id.
            employeeVo.setUserId(user.getId());
        }

        // 添加员工信息
        flag = add(employeeVo);
        if (!flag) {
            result.setError(4006, "添加员工信息失败！");
            // Only when a user row was inserted is there something to undo, so only then is
            // ServiceException thrown to roll back the transaction; otherwise the 4006 Result is
            // returned.
            if (isCreateUser) {
                throw new ServiceException("添加员工信息失败！");
            }
        } else {
            result.setOK(200, "操作成功");
        }
        return result;
    }

    /**
     * 更新员工信息
     *
     * @param employeeVo   员工信息
     * @param isCreateUser 是否添加员工系统用户信息，true：是，false：不是
     * @return
     */
    @Transactional
    @Override
    public Result updateEmployee(EmployeeVo employeeVo, boolean isCreateUser) {
        Result result = new Result();

        // 验证主键，姓名，手机号码是否有效
        if (employeeVo.getId() == null) {
            result.setError(4006, "主键不能为空");
            return result;
        }
        if (StringUtil.isEmpty(employeeVo.getRealName())) {
            result.setError(4006, "姓名不能为空");
            return result;
        }
        if (StringUtil.isEmpty(employeeVo.getMobilePhone())) {
            result.setError(4006, "手机号码不能为空");
            return result;
        }
        if (!VerificationUtils.isValid(employeeVo.getMobilePhone(), VerificationUtils.MOBILE)) {
            result.setError(4006, "请输入有效的手机号码");
            return result;
        }

        EmployeeVo empOld = (EmployeeVo) getById(employeeVo.getId());
        if (empOld == null) {
            result.setError(4006, "找不到主键对应的记录！");
            return result;
        }
        // The uniqueness check is skipped when the phone is unchanged, because the lookup would
        // only find this same employee.
        if (!employeeVo.getMobilePhone().equals(empOld.getMobilePhone())) {// 当前修改的员工手机号码有修改
            // 根据手机号码判断员工信息是否已经存在
            EmployeeVo empMobilePhone = getByMobilePhone(employeeVo.getMobilePhone());
            // Ids are compared with intValue because == on two Integer objects compares
            // references, not values; two separate Integer objects holding 1000 can be unequal
            // under ==.
            if (empMobilePhone != null && empMobilePhone.getId().intValue() != employeeVo.getId().intValue()) {
                result.setError(4006, "该手机号码所属的员工信息已经存在");
                return result;
            }
        }

        // The user link is read from the stored record; the two branches below exclude each other,
        // since one needs a userId and the other needs none.
        Integer userId = empOld.getUserId();
        Boolean flag = false;
        if (userId != null && !employeeVo.getMobilePhone().equals(empOld.getMobilePhone())) {// 存在用户id，并且手机号码有修改，更新系统用户信息的用户名
            User user = new User();
            user.setId(userId);
            user.setUserName(employeeVo.getMobilePhone());
            flag = userService.update(user);
            if (!flag) {
                result.setError(4006, "更新员工系统用户信息失败！");
                return result;
            }
        }
        // A user is created only for an employee that has none, so repeated updates with
        // isCreateUser true never add a second user.
        if (userId == null && isCreateUser) {
            // 添加员工系统用户信息
            User user = new User();
            user.setCreateTime(new Date());
            user.setUserName(employeeVo.getMobilePhone());
            user.setPwd(MD5Encoder.encodeByMD5(UserServiceImpl.DEFAULT_PASSWORD));
            flag = userService.add(user);
            if (!flag) {
                result.setError(4006, "添加员工系统用户信息失败！");
                return result;
            }
            employeeVo.setUserId(user.getId());
        }

        // 更新员工信息
        flag = update(employeeVo);
        if (!flag) {
            result.setError(4006, "更新员工信息失败！");
            // Thrown so that any user rename or insert done above is rolled back together with the
            // failed employee update.
            throw new ServiceException("添加员工信息失败！");
        } else {
            result.setOK(200, "操作成功");
        }
        return result;
    }

    /**
     * 根据手机号码查询员工信息
     *
     * @param mobilePhone
     * @return
     */
    @Override
    public EmployeeVo getByMobilePhone(String mobilePhone) {
        // Returns null without querying for a null or empty phone; if several employees match, the
        // first row of getList is returned.
        EmployeeVo employeeVo = null;
        if (StringUtil.isNotEmpty(mobilePhone)) {
            EmployeeSearch employeeSearch = new EmployeeSearch();
            employeeSearch.setMobilePhone(mobilePhone);// 根据手机号码查询员工信息
            List<EmployeeVo> list = getList(employeeSearch);
            if (list != null && list.size() > 0) {
                employeeVo = list.get(0);
            }
        }
        return employeeVo;
    }

    /**
     * 添加员工信息
     *
     * @param employeeVo 员工信息
     * @return
     */
    @Transactional
    @Override
    public Result addEmployee(EmployeeVo employeeVo) {
        Result result = new Result();

        // 验证姓名，手机号码，职位是否有效
        if (StringUtil.isEmpty(employeeVo.getRealName())) {
            result.setError(4006, "姓名不能为空！");
            return result;
        }
        if (StringUtil.isEmpty(employeeVo.getMobilePhone())) {
            result.setError(4006, "手机号码不能为空！");
            return result;
        }
        if (!VerificationUtils.isValid(employeeVo.getMobilePhone(), VerificationUtils.MOBILE)) {
            result.setError(4006, "请输入有效的手机号码！");
            return result;
        }
        if (StringUtil.isEmpty(employeeVo.getPostIds())) {
            result.setError(4006, "职位不能为空！");
            return result;
        }

        // 根据手机号码判断员工信息是否已经存在
        EmployeeVo empMobilePhone = getByMobilePhone(employeeVo.getMobilePhone());
        if (empMobilePhone != null) {
            result.setError(4006, "该手机号码所属的员工信息已经存在");
            return result;
        }

        Boolean flag = false;
        // 初始化系统用户信息
        result = userService.initUser(employeeVo.getMobilePhone(), null, false);
        if (!result.isSuccess()) {// 初始化系统用户信息失败
            return result;
        }
        User user = (User) result.getData();

        // 初始化员工角色信息
        result = roleService.initRole("employee", user.getId());
        if (!result.isSuccess()) {
            result.setError(4006, "初始化员工角色信息失败！");
            throw new ServiceException("初始化员工角色信息失败！");
        }

        // 保存员工信息
        if (StringUtil.isNotEmpty(employeeVo.getBirthdayStr())) {
            employeeVo.setBirthday(DateUtil.format(employeeVo.getBirthdayStr(), "yyyy-MM-dd"));
        }
        if (StringUtil.isNotEmpty(employeeVo.getDepartureTimeStr())) {
            employeeVo.setDepartureTime(DateUtil.format(employeeVo.getDepartureTimeStr()));
        }
        if (StringUtil.isNotEmpty(employeeVo.getInductionTimeStr())) {
            employeeVo.setInductionTime(DateUtil.format(employeeVo.getInductionTimeStr()));
        }
        employeeVo.setUserId(user.getId());
        employeeVo.setCreateTime(new Date());
        flag = add(employeeVo);
        if (!flag) {
            result.setError(4006, "保存员工信息失败！");
            throw new ServiceException("保存员工信息失败！");
        }
        // 保存员工职位信息
        result = savePositions(employeeVo.getId(), employeeVo.getPostIds());
        if (!result.isSuccess()) {
            throw new ServiceException("保存员工职位信息！");
        }
        // The success Result carries the created User as its data.
        result.setOK(200, "初始化系统用户成功", user);
        return result;
    }

    /**
     * 更新员工信息
     *
     * @param employeeVo 员工信息
     * @return
     */
    @Transactional
    @Override
    public Result updateEmployee(EmployeeVo employeeVo) {
        Result result = new Result();
        Boolean flag = false;
        // 验证员工信息是否有效
        if (employeeVo.getId() == null) {
            result.setError(4006, "主键不能为空");
            return result;
        }
        if (StringUtil.isEmpty(employeeVo.getRealName())) {
            result.setError(4006, "姓名不能为空");
            return result;
        }
        if (StringUtil.isEmpty(employeeVo.getMobilePhone())) {
            result.setError(4006, "手机号码不能为空");
            return result;
        }
        if (!VerificationUtils.isValid(employeeVo.getMobilePhone(), VerificationUtils.MOBILE)) {
            result.setError(4006, "请输入有效的手机号码");
            return result;
        }
        if (StringUtil.isEmpty(employeeVo.getPostIds())) {
            result.setError(4006, "职位不能为空！");
            return result;
        }

        // 获取原有的员工信息
        EmployeeVo empOld = (EmployeeVo) getById(employeeVo.getId());
        if (empOld == null) {
            result.setError(4006, "找不到主键对应的记录！");
            return result;
        }
        // When the phone changes, the linked user's name is renamed to match before the employee
        // row is written.
        if (!employeeVo.getMobilePhone().equals(empOld.getMobilePhone())) {
            // 当前修改的员工手机号码有修改，判断手机号码是否已经存在
            EmployeeVo empMobilePhone = getByMobilePhone(employeeVo.getMobilePhone());
            if (empMobilePhone != null && empMobilePhone.getId().intValue() != employeeVo.getId().intValue()) {// 手机号码已经存在
                result.setError(4006, "该手机号码所属的员工信息已经存在");
                return result;
            }
            // 更新员工系统用户信息的用户名（手机号码）
            User user = new User();
            user.setId(empOld.getUserId());
            user.setUserName(employeeVo.getMobilePhone());
            flag = userService.update(user);
            if (!flag) {
                result.setError(4006, "更新员工系统用户信息失败！");
                return result;
            }
        }

        // 更新员工信息
        if (StringUtil.isNotEmpty(employeeVo.getBirthdayStr())) {
            employeeVo.setBirthday(DateUtil.format(employeeVo.getBirthdayStr(), "yyyy-MM-dd"));
        }
        if (StringUtil.isNotEmpty(employeeVo.getDepartureTimeStr())) {
            employeeVo.setDepartureTime(DateUtil.format(employeeVo.getDepartureTimeStr()));
        }
        if (StringUtil.isNotEmpty(employeeVo.getInductionTimeStr())) {
            employeeVo.setInductionTime(DateUtil.format(employeeVo.getInductionTimeStr()));
        }
        flag = update(employeeVo);
        if (!flag) {
            result.setError(4006, "更新员工信息失败！");
            throw new ServiceException("添加员工信息失败！");
        }
        // 更新职位信息
        result = savePositions(employeeVo.getId(), employeeVo.getPostIds());
        if (!result.isSuccess()) {
            throw new ServiceException("保存员工职位信息失败！");
        }
        result.setOK(200, "操作成功");
        return result;
    }

    /**
     * 保存员工职位信息
     *
     * @param empId
     * @param positions
     * @return
     */
    @Override
    public Result savePositions(Integer empId, String positions) {
        Result result = new Result();
        if (empId == null) {
            result.setError(4006, "员工id不能为空");
            return result;
        }

        Boolean flag = false;
        // 删除原有的员工职位关联信息
        delPositions(empId);

        // 保存职位信息
        if (StringUtil.isNotEmpty(positions)) {
            // Example: "3,7" gives two rows, {empId, postId "3"} and {empId, postId "7"}; post ids
            // are passed as strings, and trailing commas produce no extra element.
            String[] positionArray = positions.split(",");
            if (positionArray != null && positionArray.length > 0) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < positionArray.length; i++) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("empId", empId);
                    params.put("postId", positionArray[i]);
                    list.add(params);
                }
                // All links go in one batch insert; on failure the exception also rolls back the
                // preceding delete when this runs inside addEmployee's or updateEmployee's
                // transaction.
                flag = employeeDao.batchInsertPosition(list);
                if (!flag) {
                    throw new ServiceException("保存员工职位失败！");
                }
            }
        }
        result.setOK(200, "保存成功");
        return result;
    }

    /**
     * 删除员工职位关联信息
     *
     * @param empId 员工id
     * @return
     */
    @Override
    public Boolean delPositions(Integer empId) {
        // Removes every position link of the employee; savePositions and delEmployee call it
        // before their own writes.
        return employeeDao.delPositions(empId);
    }

    /**
     * 删除员工信息
     *
     * @param id
     * @return
     */
    @Override
    @Transactional
    public Result delEmployee(Integer id) {
        Result result = new Result();
        if (id == null) {
            result.setError(4006, "主键不能为空");
            return result;
        }
        if (getById(id) == null) {
            result.setError(4006, "找不到主键对应的记录！");
            return result;
        }
        // 删除员工职位关联信息及员工信息
        delPositions(id);
        EmployeeSearch employeeSearch = new EmployeeSearch();
        // The base delete filters by string ids, so the single id is wrapped in a one-element
        // String array.
        employeeSearch.setIds(new String[]{id.toString()});
        if (!delete(employeeSearch)) {
            throw new ServiceException("删除员工信息失败！");
        }
        result.setOK(200, "操作成功");
        return result;
    }

    /**
     * 根据用户查询对应的员工信息
     *
     * @param userId 用户id
     * @return
     */
    @Override
    public EmployeeVo getByUserId(Integer userId) {
        EmployeeVo employeeVo = null;
        if (userId != null) {
            EmployeeSearch employeeSearch = new EmployeeSearch();
            employeeSearch.setUserId(userId);
            List<EmployeeVo> list = getList(employeeSearch);
            if (list != null && list.size() > 0) {
                employeeVo = list.get(0);
            }
        }
        return employeeVo;
    }

    /**
     * 根据员工id查询对应的职位信息列表
     *
     * @param params
     * @return
     */
    @Override
    public List<PositionVo> getEmpPostList(Map<String, Object> params) {
        // The params map decides the filter: getEmployPostList passes empIds, and getSuperiorEmp
        // passes empId and then orgIds with postLevel.
        return employeeDao.selectEmpPostList(params);
    }

    /**
     * 根据员工id，给每个员工加载对应的职位信息
     *
     * @param list
     * @return
     */
    @Override
    public List<EmployeeVo> getEmployPostList(List<EmployeeVo> list) {
        if (list != null) {
            // Employee ids are joined with commas and split back into an array, e.g. ids 4 and 9
            // give "4,9" and then {"4","9"}; an empty list yields a single empty string.
            StringBuffer empIds = new StringBuffer("");
            for (int i = 0; i < list.size(); i++) {
                EmployeeVo emp = list.get(i);
                if (i == list.size() - 1) {
                    empIds.append(emp.getId());
                } else {
                    empIds.append(emp.getId()).append(",");
                }
            }
            // 一次性获取所有员工对应的职位信息
            Map<String, Object> params = new HashMap<>();
            params.put("empIds", empIds.toString().split(","));
            List<PositionVo> postList = getEmpPostList(params);
            if (postList != null) {
                // Positions are grouped by empId so each employee's list is found with one map
                // lookup instead of a rescan of postList.
                Map<Integer, List<PositionVo>> empPostMap = new HashMap<>();
                for (PositionVo post : postList) {
                    if (empPostMap.containsKey(post.getEmpId())) {
                        empPostMap.get(post.getEmpId()).add(post);
                    } else {
                        List<PositionVo> empPostList = new ArrayList<>();
                        empPostList.add(post);
                        empPostMap.put(post.getEmpId(), empPostList);
                    }
                }
                for (EmployeeVo employeeVo : list) {
                    // Employees with no position rows keep whatever postList they already had; the
                    // passed list is modified in place and returned.
                    if (empPostMap.containsKey(employeeVo.getId())) {
                        employeeVo.setPostList(empPostMap.get(employeeVo.getId()));
                    }
                }
                return list;
            } else {
                return list;
            }
        } else {
            return list;
        }
    }

    /**
     * 查询指定员工的上级员工信息
     *
     * @param userId 用户id
     * @return
     */
    @Override
    public EmployeeVo getSuperiorEmp(Integer userId) {
        EmployeeVo superior = null;
        if (userId != null) {
            // 获取用户对应的员工信息
            EmployeeVo employeeVo = getByUserId(userId);
            if (employeeVo != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("empId", employeeVo.getId());
                List<PositionVo> postList = getEmpPostList(params);
                // Without any positions there is no org or level to compare, so the result stays
                // null.
                if (postList != null && postList.size() > 0) {
                    // 同机构中，级别高于本人最高级别的最近一级岗位的员工
                    List<Integer> orgIds = new ArrayList<>();
                    for (PositionVo post : postList) {
                        // An employee holding several posts in one org adds that org id more than
                        // once.
                        orgIds.add(post.getOrgId());
                    }
                    // The map is cleared so empId is not sent with the second query, which is
                    // filtered by orgIds and postLevel instead.
                    params.clear();
                    params.put("orgIds", orgIds);
                    params.put("postLevel", positionService.getMaxPostLevel(postList));
                    List<PositionVo> superiorPostList = getEmpPostList(params);
                    if (superiorPostList != null && superiorPostList.size() > 0) {
                        // Only the first row of the query picks the superior; null is returned
                        // whenever any step finds nothing.
                        superior = (EmployeeVo) getById(superiorPostList.get(0).getEmpId());
                    }
                }
            }
        }
        return superior;
    }

}
