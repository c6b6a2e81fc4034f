package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.ProductAdaptation;

/**
 * <p>
 * 适配方式表 Mapper 接口
 * </p>
 *
 */
public interface ProductAdaptationMapper extends BaseMapper<ProductAdaptation> {

}
