package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.PlatformConfig;

/**
 * <p>
 * 平台配置表 Mapper 接口
 * </p>
 *
 */
public interface PlatformConfigMapper extends BaseMapper<PlatformConfig> {

}
