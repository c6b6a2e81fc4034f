package com.zennerix.shopping.service;

import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.service.base.BaseService;

/**
 * <p>
 * 平台配置转化规则 服务类
 * </p>
 *
 *
 */
public interface IProductRulesService extends BaseService<ProductRules> {

}
