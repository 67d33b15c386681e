/*
 * Provides the standard org data access plus a recursive builder that turns a flat OrgVo list into
 * a tree by parent id.
 */
package cn.teltalin.sys.service.impl;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.dao.OrgDao;
import cn.teltalin.sys.po.Org;
import cn.teltalin.sys.search.OrgSearch;
import cn.teltalin.sys.service.OrgService;
import cn.teltalin.sys.vo.OrgVo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrgServiceImpl extends BaseServiceImpl<Org, OrgSearch> implements OrgService {

    @Autowired
    private OrgDao orgDao;

    @Override
    protected BaseDao<Org, OrgSearch> getBaseDao() {
        return orgDao;
    }

    /**
     * Returns the orgs whose parentId equals the given id, each with its children filled in
     * recursively; the same list objects are changed, not copied.
     */
    @Override
    public List<OrgVo> getTreeByParentId(List<OrgVo> all, Integer parentId) {

        // Null maps to 0, so a call with null returns the top-level orgs.
        if (parentId == null) {
            parentId = 0;
        }

        List<OrgVo> treeGrid = new ArrayList<>();

        for (OrgVo orgVo : all) {
            int id = orgVo.getId();
            int pid = orgVo.getParentId();
            if (pid == parentId) {
                // Every level rescans the whole list, and a cycle in parent ids would recurse
                // without end.
                List<OrgVo> children = getTreeByParentId(all, id);
                orgVo.setChildren(children);
                treeGrid.add(orgVo);
            }
        }

        return treeGrid;
    }
}
