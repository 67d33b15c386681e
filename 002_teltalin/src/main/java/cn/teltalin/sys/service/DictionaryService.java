/*
 * Adds to the base dictionary service one operation that arranges a flat list of entries into a
 * tree below a given parent id.
 */
package cn.teltalin.sys.service;

import cn.teltalin.core.frame.service.BaseService;
import cn.teltalin.sys.po.Dictionary;
import cn.teltalin.sys.search.DictionarySearch;
import cn.teltalin.sys.vo.DictionaryVo;

import java.util.List;

public interface DictionaryService extends BaseService<Dictionary, DictionarySearch> {
    List<DictionaryVo> getTreeByParentId(List<DictionaryVo> dictionaryVoList, Integer pid);
}
