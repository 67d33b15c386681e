/*
 * Mutable response envelope that starts with default fields; setOK or setError then overwrite all
 * four fields in one call.
 */
package cn.teltalin.core.frame.domain;

import java.io.Serializable;

/**
 * 接口返回结果
 */
public class Result implements Serializable {
	private static final long serialVersionUID = -3241637613254417865L;

	private boolean success;	// 是否成功
	private int code;	// 状态码
	private String msg;	// 提示信息
	private Object data;	// 返回数据

	public void setOK(int code, String msg) {
		setOK(code, msg, null);
	}

	public void setOK(int code, String msg, Object data) {
		this.success = true;
		this.code = code;
		this.msg = msg;
		this.data = data;
	}

	public void setError(int code, String msg) {
		this.success = false;
		this.code = code;
		this.msg = msg;
		// Data is cleared too, so a payload from an earlier setOK call never survives into an
		// error.
		this.data = null;
	}

	public boolean isSuccess() {
		return success;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public Object getData() {
		return data;
	}
}
