/*
 * Extends the base position service with getMaxPostLevel, which takes a list of positions and
 * returns one Integer.
 */
package cn.teltalin.sys.service;

import cn.teltalin.core.frame.service.BaseService;
import cn.teltalin.sys.po.Position;
import cn.teltalin.sys.search.PositionSearch;
import cn.teltalin.sys.vo.PositionVo;

import java.util.List;

public interface PositionService extends BaseService<Position, PositionSearch> {
    Integer getMaxPostLevel(List<PositionVo> list);
}
