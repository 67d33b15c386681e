/*
 * Generic CRUD contract over entity type T and search type S, where delete and getList take the
 * search object instead of an id.
 */
package cn.teltalin.core.frame.service;

import java.util.List;

/**
 * 通用Service接口
 */
public interface BaseService<T, S> {
	Boolean add(T entity);

	Boolean update(T entity);

	Boolean delete(S search);

	Boolean batchAdd(List<? extends T> list);

	Boolean batchUpdate(List<? extends T> list);

	T getById(Integer id);

	<V extends T> List<V> getList(S search);
}
