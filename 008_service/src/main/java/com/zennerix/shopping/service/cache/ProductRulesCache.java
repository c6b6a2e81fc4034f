/*
 * Holds all ProductRules rows in memory as one list under a fixed key of a Guava LoadingCache. The
 * list is reloaded on the first read that comes 60 seconds or more after the last load. Lookups
 * scan the list in order. getProductRules returns the first rule that matches both product id and
 * rule type, and getProductAllRules collects every rule for a product. Both methods log loader
 * failures instead of throwing them.
 */
package com.zennerix.shopping.service.cache;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.zennerix.shopping.dal.entity.ProductRules;
import com.zennerix.shopping.dal.mapper.ProductRulesMapper;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProductRulesCache {

    private static final Logger log = LoggerFactory.getLogger(ProductRulesCache.class);
    private static final String DEFAULT_KEY = "product_rules_key";
    @Autowired
    private ProductRulesMapper productRulesMapper;

    /**
     * maximumSize counts cache entries, not rules. Only one key is ever used, so the limit does
     * not cap how many rules are held.
     */
    private LoadingCache<String, List<ProductRules>> cache = CacheBuilder.newBuilder()
            .maximumSize(5000).refreshAfterWrite(60, TimeUnit.SECONDS)
            .build(new CacheLoader<String, List<ProductRules>>() {
                @Override
                public List<ProductRules> load(String key) {
                    // The wrapper has no conditions, so every row of the table is selected.
                    QueryWrapper<ProductRules> queryWrapper = new QueryWrapper<>();
                    return productRulesMapper.selectList(queryWrapper);
                }
            });

    public ProductRules getProductRules(Integer productId, Integer ruleType) {
        try {
            List<ProductRules> productRules = cache.get(DEFAULT_KEY);
            for (ProductRules productRule : productRules) {
                // The comparison calls equals on the arguments. A null productId throws on the
                // first rule checked, and a null ruleType throws once a product matches. The catch
                // logs the exception, and the method then returns null.
                if (productId.equals(productRule.getProductId())) {
                    if (ruleType.equals(productRule.getRuleType())) {
                        return productRule;
                    }
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        // null means either no rule matched or the load or scan failed.
        return null;
    }

    public List<ProductRules> getProductAllRules(Integer productId) {
        // 30 is only the initial capacity, and the list grows as needed.
        List<ProductRules> list = Lists.newArrayListWithCapacity(30);
        try {
            List<ProductRules> productRules = cache.get(DEFAULT_KEY);
            for (ProductRules productRule : productRules) {
                if (productId.equals(productRule.getProductId())) {
                    list.add(productRule);
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        // Never null: no match or a failure gives an empty list.
        return list;
    }
}
