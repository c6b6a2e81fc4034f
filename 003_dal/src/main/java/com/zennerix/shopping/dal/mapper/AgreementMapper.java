package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.Agreement;

/**
 * <p>
 * 合集:(属于产品) Mapper 接口
 * </p>
 *
 */
public interface AgreementMapper extends BaseMapper<Agreement> {

}
