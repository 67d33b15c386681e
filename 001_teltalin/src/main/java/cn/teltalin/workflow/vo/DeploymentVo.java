package cn.teltalin.workflow.vo;

import java.io.Serializable;

public class DeploymentVo implements Serializable {
	private static final long serialVersionUID = 1L;
}
