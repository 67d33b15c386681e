/*
 * Generic data-access contract over an entity type T and a filter type S. Writes report success as
 * a Boolean, and deletes are driven by a filter rather than an id.
 */
package cn.teltalin.core.frame.dao;

import java.util.List;

/**
 * 通用Dao接口
 */
public interface BaseDao<T, S> {
	Boolean insert(T entity);

	Boolean update(T entity);

	Boolean delete(S search);

	Boolean batchInsert(List<? extends T> list);

	Boolean batchUpdate(List<? extends T> list);

	T selectById(Integer id);

	<V extends T> List<V> selectList(S search);
}
