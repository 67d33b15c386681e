/*
 * Serves dictionary data through the generic base service backed by DictionaryDao. It also turns
 * flat dictionary lists into nested trees by matching parent ids recursively.
 */
package cn.teltalin.sys.service.impl;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.dao.DictionaryDao;
import cn.teltalin.sys.po.Dictionary;
import cn.teltalin.sys.search.DictionarySearch;
import cn.teltalin.sys.service.DictionaryService;
import cn.teltalin.sys.vo.DictionaryVo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DictionaryServiceImpl extends BaseServiceImpl<Dictionary, DictionarySearch> implements DictionaryService {
    @Autowired
    private DictionaryDao dictionaryDao;

    @Override
    protected BaseDao<Dictionary, DictionarySearch> getBaseDao() {
        return dictionaryDao;
    }

    /**
     * 递归获取 树形数据
     *
     * @param dictionaryVoList
     * @param pid
     * @return
     */
    @Override
    public List<DictionaryVo> getTreeByParentId(List<DictionaryVo> dictionaryVoList, Integer pid) {
        // A null parent id selects the roots, which are the entries whose parentId is 0.
        if (pid == null) {
            pid = 0;
        }
        List<DictionaryVo> treeGrid = new ArrayList<DictionaryVo>();
        // Each call rescans the whole list and sets each match's subtree on the input object
        // itself. Ids and parentIds must be non-null because they are unboxed, and the links must
        // not form a cycle. Example: 1 (parent 0) and 2, 3 (parent 1) give [1] with children [2,
        // 3].
        for (DictionaryVo dictionaryVo : dictionaryVoList) {
            int id = dictionaryVo.getId();
            int parentId = dictionaryVo.getParentId();
            if (parentId == pid.intValue()) {
                List<DictionaryVo> children = getTreeByParentId(dictionaryVoList, id);
                dictionaryVo.setChildren(children);
                treeGrid.add(dictionaryVo);
            }
        }
        return treeGrid;
    }
}
