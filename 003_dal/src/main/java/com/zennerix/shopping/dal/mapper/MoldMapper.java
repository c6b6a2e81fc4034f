package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.Mold;

/**
 * <p>
 * 模具表 Mapper 接口
 * </p>
 *
 */
public interface MoldMapper extends BaseMapper<Mold> {

}
