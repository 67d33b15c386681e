/*
 * Dictionary entry that forms a tree through parentId, the id of the entry above it. DictionaryVo
 * adds a children list to hold the subtree.
 */
package cn.teltalin.sys.po;

import java.io.Serializable;

/**
 * 字典
 */
public class Dictionary implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;	// 主键
	private Integer parentId;	// 上级字典
	private String dictName;	// 字典名称

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getDictName() {
		return dictName;
	}

	public void setDictName(String dictName) {
		this.dictName = dictName;
	}
}
