/*
 * Implements every BaseService method as a single forward to the Dao that a subclass returns from
 * getBaseDao, with no checks or conversion of its own; results and exceptions come straight from
 * the Dao.
 */
package cn.teltalin.core.frame.service.impl;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.service.BaseService;

import java.util.List;

/**
 * 通用Service实现，委托给子类提供的Dao
 */
public abstract class BaseServiceImpl<T, S> implements BaseService<T, S> {

	/**
	 * Looked up on each call, so a subclass can return a field that is injected after
	 * construction.
	 */
	protected abstract BaseDao<T, S> getBaseDao();

	@Override
	public Boolean add(T entity) {
		return getBaseDao().insert(entity);
	}

	@Override
	public Boolean update(T entity) {
		return getBaseDao().update(entity);
	}

	@Override
	public Boolean delete(S search) {
		return getBaseDao().delete(search);
	}

	@Override
	public Boolean batchAdd(List<? extends T> list) {
		return getBaseDao().batchInsert(list);
	}

	@Override
	public Boolean batchUpdate(List<? extends T> list) {
		return getBaseDao().batchUpdate(list);
	}

	@Override
	public T getById(Integer id) {
		return getBaseDao().selectById(id);
	}

	@Override
	public <V extends T> List<V> getList(S search) {
		return getBaseDao().selectList(search);
	}
}
