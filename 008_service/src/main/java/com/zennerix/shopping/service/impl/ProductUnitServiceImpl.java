package com.zennerix.shopping.service.impl;

import com.zennerix.shopping.dal.entity.ProductUnit;
import com.zennerix.shopping.dal.mapper.ProductUnitMapper;
import com.zennerix.shopping.service.IProductUnitService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 年龄段/单位 服务实现类
 * </p>
 */
@Service
public class ProductUnitServiceImpl extends BaseServiceImpl<ProductUnitMapper, ProductUnit> implements IProductUnitService {

}
