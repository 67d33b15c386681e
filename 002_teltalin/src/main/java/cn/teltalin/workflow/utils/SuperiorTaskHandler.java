/*
 * A Spring-managed Activiti task listener. On notify it reads the logged-in user from the HTTP
 * session, asks the employee service for that user's superior and makes the superior's user id the
 * task assignee.
 */
package cn.teltalin.workflow.utils;

import cn.teltalin.sys.common.SessionInfo;
import cn.teltalin.sys.service.EmployeeService;
import cn.teltalin.sys.vo.EmployeeVo;

import javax.servlet.http.HttpServletRequest;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.TaskListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 任务创建时指派给当前登录用户的直接上级，流程中以 ${superiorTaskHandler} 引用
 */
@Component
public class SuperiorTaskHandler implements TaskListener {

    private static final long serialVersionUID = 2488885824807488350L;

    @Autowired
    private HttpServletRequest request;
    @Autowired
    private EmployeeService employeeService;

    @Override
    public void notify(DelegateTask delegateTask) {
        SessionInfo sessionInfo = (SessionInfo) request.getSession().getAttribute("sessionInfo");
        EmployeeVo superior = employeeService.getSuperiorEmp(sessionInfo.getUser().getId());
        // When no superior is found the assignee is left as it was. Otherwise the user id is
        // turned into a string, so 42 becomes "42".
        if (superior != null) {
            delegateTask.setAssignee(superior.getUserId() + "");
        }
    }
}
