/*
 * MyBatis-Plus mapper for product rows, with one added projection query.
 */
package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.model.vo.ProductNameAndIdVo;

import java.util.List;

/**
 * <p>
 * 产品表 Mapper 接口
 * </p>
 *
 */
public interface ProductMapper extends BaseMapper<Product> {
    /**
     * Returns name-and-id view objects rather than full product entities.
     */
    List<ProductNameAndIdVo> findAll();
}
