/*
 * Dictionary tree node whose children list holds nested DictionaryVo entries. The list is null
 * until set, unlike the attachment lists of the business view objects.
 */
package cn.teltalin.sys.vo;

import cn.teltalin.sys.po.Dictionary;

import java.util.List;

/**
 * 字典
 */
public class DictionaryVo extends Dictionary {
	private static final long serialVersionUID = 1L;

	private List<DictionaryVo> children;	// 下级字典

	public List<DictionaryVo> getChildren() {
		return children;
	}

	public void setChildren(List<DictionaryVo> children) {
		this.children = children;
	}
}
