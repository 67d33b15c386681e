/*
 * Spring service for region records that hands the injected RegionDao to the generic base class,
 * so inherited CRUD calls run against it; getLocation wraps the inherited list query in a success
 * Result.
 */
package cn.teltalin.sys.service.impl;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.dao.RegionDao;
import cn.teltalin.sys.po.Region;
import cn.teltalin.sys.search.RegionSearch;
import cn.teltalin.sys.service.RegionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RegionServiceImpl extends BaseServiceImpl<Region, RegionSearch> implements RegionService {

    @Autowired
    private RegionDao regionDao;

    @Override
    protected BaseDao<Region, RegionSearch> getBaseDao() {
        return regionDao;
    }

    /**
     * 按条件获取地区列表（如某地区的下级地区）
     *
     * @param search
     * @return
     */
    @Override
    public Result getLocation(RegionSearch search) {
        Result result = new Result();
        // Always reports success with code 200; the list from getList, empty or not, becomes the
        // data.
        result.setOK(200, "获取成功", getList(search));
        return result;
    }
}
