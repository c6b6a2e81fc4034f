package com.zennerix.shopping.service;

import com.zennerix.shopping.dal.entity.ProductUnit;
import com.zennerix.shopping.service.base.BaseService;

/**
 * <p>
 * 年龄段/单位 服务类
 * </p>
 *
 *
 */
public interface IProductUnitService extends BaseService<ProductUnit> {

}
