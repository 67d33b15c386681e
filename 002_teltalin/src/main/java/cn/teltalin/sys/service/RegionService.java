/*
 * Extends the base region service with getLocation, which takes a region search and answers with a
 * Result.
 */
package cn.teltalin.sys.service;

import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;
import cn.teltalin.sys.po.Region;
import cn.teltalin.sys.search.RegionSearch;

public interface RegionService extends BaseService<Region, RegionSearch> {
    Result getLocation(RegionSearch search);
}
