/*
 * Builds a menu tree from a flat list by attaching to each MenuVo the entries whose parentId
 * equals its id.
 */
package cn.teltalin.sys.service.impl;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.dao.MenuDao;
import cn.teltalin.sys.po.Menu;
import cn.teltalin.sys.search.MenuSearch;
import cn.teltalin.sys.service.MenuService;
import cn.teltalin.sys.vo.MenuVo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MenuServiceImpl extends BaseServiceImpl<Menu, MenuSearch> implements MenuService {

    @Autowired
    private MenuDao menuDao;

    @Override
    protected BaseDao<Menu, MenuSearch> getBaseDao() {
        return menuDao;
    }

    /**
     * 根据父级id获取下级树集合
     *
     * @param all
     * @param parentId
     * @return
     */
    @Override
    public List<MenuVo> getTreeByParentId(List<MenuVo> all, Integer parentId) {

        // A null parent means the top level: root menus are those with parentId 0.
        if (parentId == null) {
            parentId = 0;
        }

        List<MenuVo> treeGrid = new ArrayList<>();

        for (MenuVo menuVo : all) {
            int id = menuVo.getId();
            int pid = menuVo.getParentId();
            // pid is compared by value because parentId is unboxed; e.g. all = [A(id 1, pid 0),
            // B(id 2, pid 1)] with parentId null returns [A], and A's children are [B].
            if (pid == parentId) {
                // Each match recurses over the whole list, so parent links must form no cycle or
                // the recursion never ends.
                List<MenuVo> children = getTreeByParentId(all, id);
                menuVo.setChildren(children);
                treeGrid.add(menuVo);
            }
        }

        return treeGrid;
    }
}
