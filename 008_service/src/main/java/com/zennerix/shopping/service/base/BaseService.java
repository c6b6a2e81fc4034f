package com.zennerix.shopping.service.base;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;
import java.util.List;

/**
 * 通用Service
 *
 * @param <T>
 */
public interface BaseService<T> extends IService<T> {

    /**
     * 根据主键查询一条记录(不能为null)
     *
     * @param id
     * @return
     */
    T findByIdWithNotNull(Serializable id);

    /**
     * 根据一个条件查询一条数据
     *
     * @param columnName
     * @param value
     * @return
     */
    T findOneByOneParam(String columnName, Object value);

    /**
     * 根据一个条件查询多条数据
     * 
     * @param columnName
     * @param value
     * @return
     */
    List<T> findListByOneParam(String columnName, Object value);

    /**
     * 根据一个条件查询一条数据(不能为null)
     *
     * @param columnName
     * @param value
     * @return
     */
    T findOneByOneParamWithNotNull(String columnName, Object value);

    /**
     * 根据queryWrapper查询分页
     *
     * @param wrapper
     * @param pageNum
     * @param pageSize
     * @return
     */
    Page<T> findPage(QueryWrapper<T> wrapper, Integer pageNum, Integer pageSize);

}
