/*
 * Product-rule mapper: generic CRUD plus a lookup by product and rule type.
 */
package com.zennerix.shopping.dal.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zennerix.shopping.dal.entity.ProductRules;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 产品规则表 Mapper 接口
 * </p>
 *
 */
public interface ProductRulesMapper extends BaseMapper<ProductRules> {

    /**
     * Returns one row or null; MyBatis throws if several rows match.
     */
    ProductRules findByRuleType(@Param("productId") Integer productId, @Param("ruleType") Integer ruleType);
}
