/*
 * Unchecked exception that carries only a message, so callers need no throws clause.
 */
package cn.teltalin.core.exception;

/**
 * 业务异常，抛出后事务回滚
 */
public class ServiceException extends RuntimeException {
	private static final long serialVersionUID = -5318426537109346785L;

	public ServiceException(String message) {
		super(message);
	}
}
