/*
 * Adds lookup helpers on top of MyBatis-Plus ServiceImpl for any mapper and entity pair. These
 * cover single-column equality queries, not-null variants that throw ShoppingException, paging
 * with default sizes, and an id-batch lookup that returns early on empty input.
 * findOneByOneParamWithNotNull calls findOneByOneParam, so it also gets that method's limit-1
 * query.
 */
package com.zennerix.shopping.service.base.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.service.base.BaseService;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 提供通用的的service操作
 *
 * @param <M> mapper
 * @param <T> 实体
 *
 */
public class BaseServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseService<T> {

    /**
     * 根据主键查询一条记录(不能为null)
     *
     * @param id
     * @return
     */
    @Override
    public T findByIdWithNotNull(Serializable id) {
        // getById gives null when no row matches, and that case becomes a ShoppingException, so
        // callers of this method never receive null.
        T t = super.getById(id);
        if (null == t) {
            throw new ShoppingException("未查询到数据！");
        }
        return t;
    }

    /**
     * 根据一个条件查询一条数据
     *
     * @param columnName
     * @param value
     * @return
     */
    @Override
    public T findOneByOneParam(String columnName, Object value) {
        QueryWrapper<T> wrapper = new QueryWrapper<T>();
        // columnName goes into the SQL as a column name, so it must be the database column and not
        // the entity field name.
        wrapper.eq(columnName, value);
        // last appends the raw text to the end of the SQL, so at most one row comes back even when
        // several match. No ordering is added, so which row comes back is not fixed.
        wrapper.last("limit 1");
        List<T> list = super.list(wrapper);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 根据一个条件查询多条数据
     * 
     * @param columnName
     * @param value
     * @return
     */
    @Override
    public List<T> findListByOneParam(String columnName, Object value) {
        QueryWrapper<T> wrapper = new QueryWrapper<T>();
        wrapper.eq(columnName, value);
        return super.list(wrapper);
    }

    /**
     * 根据一个条件查询一条数据(不能为null)
     *
     * @param columnName
     * @param value
     * @return
     */
    @Override
    public T findOneByOneParamWithNotNull(String columnName, Object value) {
        // A null value is rejected before any query, with its own message, so it is not reported
        // as "not found".
        if (null == value) {
            throw new ShoppingException("查询参数不能为空！");
        }
        T t = findOneByOneParam(columnName, value);
        if (null == t) {
            throw new ShoppingException("未查询到数据！");
        }
        return t;
    }

    /**
     * 根据queryWrapper查询分页
     *
     * @param wrapper
     * @param pageNum
     * @param pageSize
     * @return
     */
    @Override
    public Page<T> findPage(QueryWrapper<T> wrapper, Integer pageNum, Integer pageSize) {
        // Missing paging arguments default to page 1 and 20 rows. For example, findPage(w, null,
        // null) reads rows 1 to 20, and findPage(w, 3, null) reads rows 41 to 60.
        if (null == pageNum) {
            pageNum = 1;
        }
        if (null == pageSize) {
            pageSize = 20;
        }
        Page<T> page = new Page<T>(pageNum, pageSize);
        return super.page(page, wrapper);
    }

    /**
     * 根据id批量查询
     *
     * @param idList 主键ID列表
     * @return 实体集合
     */
    @Override
    public List<T> listByIds(Collection<? extends Serializable> idList) {
        // A null or empty id collection returns an immutable empty list without calling the
        // inherited listByIds.
        if (CollectionUtils.isEmpty(idList)) {
            return Collections.emptyList();
        }
        return super.listByIds(idList);
    }

}
