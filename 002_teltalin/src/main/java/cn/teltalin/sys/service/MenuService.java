/*
 * Extends the base menu service with one operation that nests a flat menu list below a parent id.
 */
package cn.teltalin.sys.service;

import cn.teltalin.core.frame.service.BaseService;
import cn.teltalin.sys.po.Menu;
import cn.teltalin.sys.search.MenuSearch;
import cn.teltalin.sys.vo.MenuVo;

import java.util.List;

public interface MenuService extends BaseService<Menu, MenuSearch> {

    List<MenuVo> getTreeByParentId(List<MenuVo> menuVoList, Integer pid);
}
