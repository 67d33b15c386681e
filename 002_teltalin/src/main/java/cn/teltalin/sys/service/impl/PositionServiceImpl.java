/*
 * Wraps PositionDao for the base data methods and adds a helper that finds the highest post level
 * in a list of positions, which EmployeeServiceImpl uses when looking up a superior.
 */
package cn.teltalin.sys.service.impl;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.dao.PositionDao;
import cn.teltalin.sys.po.Position;
import cn.teltalin.sys.search.PositionSearch;
import cn.teltalin.sys.service.PositionService;
import cn.teltalin.sys.vo.PositionVo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PositionServiceImpl extends BaseServiceImpl<Position, PositionSearch> implements PositionService {

    @Autowired
    private PositionDao positionDao;

    @Override
    protected BaseDao<Position, PositionSearch> getBaseDao() {
        return positionDao;
    }

    /**
     * 获取所有职位中的最大级别
     *
     * @param list
     * @return
     */
    @Override
    public Integer getMaxPostLevel(List<PositionVo> list) {
        // Starts at 0, so a null or empty list, or one whose levels are all 0 or below, returns 0.
        Integer maxPostLevel = 0;
        if (list != null) {
            for (PositionVo positionVo : list) {
                // Null entries are skipped; e.g. levels 2, 5 and 3 give 5.
                if (positionVo != null && positionVo.getPostLevel() > maxPostLevel) {
                    maxPostLevel = positionVo.getPostLevel();
                }
            }
            return maxPostLevel;
        } else {
            return maxPostLevel;
        }
    }
}
