/*
 * MyBatis-backed implementation of BaseDao. Each call runs a mapped statement named by the entity
 * class's full name plus a fixed id such as insert or selectList. Subclasses fix T and S by
 * extending with concrete types, and the injected SqlSessionTemplate executes every statement.
 */
package cn.teltalin.core.frame.dao.impl;

import cn.teltalin.core.frame.dao.BaseDao;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 通用Dao实现，mapper命名空间为实体类全名
 */
public abstract class BaseDaoImpl<T, S> implements BaseDao<T, S> {

	@Autowired
	protected SqlSessionTemplate sqlSessionTemplate;

	/**
	 * Read from the direct superclass's first type argument, so a subclass must extend BaseDaoImpl
	 * with a concrete class as T. Otherwise a cast fails when the instance is built.
	 */
	private final String namespace = ((Class<?>) ((ParameterizedType) getClass().getGenericSuperclass())
			.getActualTypeArguments()[0]).getName();

	protected String getSqlName(String sqlId) {
		return namespace + "." + sqlId;
	}

	@Override
	public Boolean insert(T entity) {
		// Success means at least one affected row, so zero rows returns false rather than
		// throwing.
		return sqlSessionTemplate.insert(getSqlName("insert"), entity) > 0;
	}

	@Override
	public Boolean update(T entity) {
		return sqlSessionTemplate.update(getSqlName("update"), entity) > 0;
	}

	@Override
	public Boolean delete(S search) {
		return sqlSessionTemplate.delete(getSqlName("delete"), search) > 0;
	}

	@Override
	public Boolean batchInsert(List<? extends T> list) {
		// Inserts one by one and returns false at the first entity that affects no row. Earlier
		// inserts are not undone here, and an empty list returns true.
		for (T entity : list) {
			if (!insert(entity)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Boolean batchUpdate(List<? extends T> list) {
		for (T entity : list) {
			if (!update(entity)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public T selectById(Integer id) {
		return sqlSessionTemplate.selectOne(getSqlName("selectById"), id);
	}

	@Override
	public <V extends T> List<V> selectList(S search) {
		// The element type V is unchecked, so the caller's chosen subtype must match what the
		// mapper returns.
		return sqlSessionTemplate.selectList(getSqlName("selectList"), search);
	}
}
