package com.zennerix.shopping.service;

import com.zennerix.shopping.dal.entity.ProductAdaptation;
import com.zennerix.shopping.service.base.BaseService;

/**
 * <p>
 * 平台配置适配 服务类
 * </p>
 *
 *
 */
public interface IProductAdaptationService extends BaseService<ProductAdaptation> {

}
