package com.zennerix.shopping.service.impl;

import com.zennerix.shopping.dal.entity.ProductAdaptation;
import com.zennerix.shopping.dal.mapper.ProductAdaptationMapper;
import com.zennerix.shopping.service.IProductAdaptationService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 平台配置适配 服务实现类
 * </p>
 */
@Service
public class ProductAdaptationServiceImpl extends BaseServiceImpl<ProductAdaptationMapper, ProductAdaptation> implements IProductAdaptationService {

}
