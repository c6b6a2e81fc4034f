/*
 * Enforces a product's region rule against an order's address limit key. The product's
 * LIMIT_REGION rule comes from ProductRulesCache, and its value is split on commas into a set. Its
 * select type decides the mode: -1 skips the check, 0 treats the set as a block list, 1 treats it
 * as an allow list, and any other value throws a configuration error. A blank key, a missing rule
 * or a null select type lets the order through.
 */
package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.common.enums.ProductRulesEnum;
import com.zennerix.shopping.common.exception.ShoppingException;
import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.cache.ProductRulesCache;
import com.zennerix.shopping.service.impl.OrderContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 区域限制检查
 */
@Component
public class RegionChecker implements Checker {

    private static final Logger log = LoggerFactory.getLogger(RegionChecker.class);

    @Autowired
    private ProductRulesCache productRulesCache;

    @Override
    public void check(OrderContext orderContext) {
        final UserOrderDto orderDto = orderContext.getOrderDto();
        final Product product = orderContext.getProduct();
        String limitKey = orderDto.getAddressLimitKey();
        Integer productId = product.getId();

        if (StringUtils.isBlank(limitKey)) {
            return ;
        }

        ProductRules productRules = productRulesCache.getProductRules(productId, ProductRulesEnum.LIMIT_REGION.getRuleType());
        if (null == productRules) {
            return ;
        }
        Integer selectType = productRules.getSelectType();

        if (selectType == null) {
            return;
        }

        String regions = productRules.getRuleValue();
        Set<String> limitRegionSet;
        // Entries are matched exactly, with no trimming. For example, rule value "a,b" matches key
        // "b", but "a, b" would not.
        if (StringUtils.isNotBlank(regions)) {
            List<String> list = Arrays.asList(regions.split(","));
            limitRegionSet = new HashSet<>(list);
        } else {
            limitRegionSet = Collections.emptySet();
        }

        switch (selectType) {
            case -1:
                break;
            // Block list: with the set {"x","y"}, key "x" throws and key "z" passes.
            case 0:
                if (limitRegionSet.contains(limitKey)) {
                    throw new ShoppingException("该城市暂不支持该业务");
                }
                break;
            // Allow list: an empty rule value gives an empty set, so every key is rejected in this
            // mode.
            case 1:
                if (!limitRegionSet.contains(limitKey)) {
                    throw new ShoppingException("该城市暂不支持该业务");
                }
                break;
            // Any select type other than -1, 0 or 1 is a product configuration error and stops the
            // order.
            default:
                throw new ShoppingException("请检查商品配置");
        }
    }
}
