package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.ProductUnit;

/**
 * <p>
 * 商品单位表 Mapper 接口
 * </p>
 *
 */
public interface ProductUnitMapper extends BaseMapper<ProductUnit> {

}
