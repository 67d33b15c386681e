/*
 * Extends the base Org service with one operation that builds a tree from a flat list, starting at
 * a parent id.
 */
package cn.teltalin.sys.service;

import cn.teltalin.core.frame.service.BaseService;
import cn.teltalin.sys.po.Org;
import cn.teltalin.sys.search.OrgSearch;
import cn.teltalin.sys.vo.OrgVo;

import java.util.List;

public interface OrgService extends BaseService<Org, OrgSearch> {
    List<OrgVo> getTreeByParentId(List<OrgVo> orgVoList, Integer pid);
}
