package cn.teltalin.sys.dao.impl;

import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;
import cn.teltalin.sys.dao.PositionDao;
import cn.teltalin.sys.po.Position;
import cn.teltalin.sys.search.PositionSearch;

import org.springframework.stereotype.Repository;

/**
 * 岗位表
 * 
 * @ClassName: PositionDaoImpl
 */
@Repository
public class PositionDaoImpl extends BaseDaoImpl<Position, PositionSearch> implements PositionDao {

}
