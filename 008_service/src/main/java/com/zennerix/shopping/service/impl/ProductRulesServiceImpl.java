package com.zennerix.shopping.service.impl;

import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.dal.mapper.ProductRulesMapper;
import com.zennerix.shopping.service.IProductRulesService;
import com.zennerix.shopping.service.base.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 平台配置转化规则 服务实现类
 * </p>
 */
@Service
public class ProductRulesServiceImpl extends BaseServiceImpl<ProductRulesMapper, ProductRules> implements IProductRulesService {

}
