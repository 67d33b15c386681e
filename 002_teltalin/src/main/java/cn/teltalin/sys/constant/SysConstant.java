package cn.teltalin.sys.constant;

/** 
 * @desc   : 系统静态参数类 
 */
public interface SysConstant {
}
