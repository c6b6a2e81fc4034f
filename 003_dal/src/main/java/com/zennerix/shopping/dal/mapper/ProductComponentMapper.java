package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.ProductComponent;

/**
 * <p>
 * 合集/组件:属于合集 Mapper 接口
 * </p>
 *
 */
public interface ProductComponentMapper extends BaseMapper<ProductComponent> {

}
