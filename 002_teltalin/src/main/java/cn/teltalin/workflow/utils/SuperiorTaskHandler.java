package cn.teltalin.workflow.utils;

import javax.servlet.http.HttpServletRequest;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.TaskListener;
import org.springframework.beans.factory.annotation.Autowired;

public class SuperiorTaskHandler implements TaskListener {

    private static final long serialVersionUID = 2488885824807488350L;

    @Autowired
    private HttpServletRequest request;

    @Override
    public void notify(DelegateTask delegateTask) {

    }
}
