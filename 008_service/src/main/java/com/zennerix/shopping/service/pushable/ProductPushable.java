/*
 * Builds a cache DTO for one product and pushes it as JSON bytes through the cache push
 * integration. push calls buildProduct, which loads the product through the product service and
 * copies its properties into the DTO. Any failure on that path is logged and rethrown as an
 * unchecked exception.
 */
package com.zennerix.shopping.service.pushable;

import com.alibaba.fastjson.JSONArray;
import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.facade.constant.pushable.CachePushableServiceEnum;
import com.zennerix.shopping.facade.model.pushable.ProductCacheDTO;
import com.zennerix.shopping.integration.pushable.CachePushableIntegration;
import com.zennerix.shopping.service.IProductService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ProductPushable {

    private static final Logger log = LoggerFactory.getLogger(ProductPushable.class);

    /**
     * Every push from this class goes to this one channel, passed as the first argument of each
     * integration call.
     */
    private final CachePushableServiceEnum serviceEnum = CachePushableServiceEnum.PRODUCT_ADS_PROD;

    private final CachePushableIntegration cachePushableIntegration;

    private final IProductService productService;

    public ProductPushable(CachePushableIntegration cachePushableIntegration, IProductService productService) {
        this.cachePushableIntegration = cachePushableIntegration;
        this.productService = productService;
    }

    public void push(Integer productId) {
        try {
            // 发送到接口推过来
            cachePushableIntegration.push(serviceEnum, JSONArray.toJSONBytes(buildProduct(productId)), null);
        } catch (Exception e) {
            // The original exception reaches only the log; the rethrown RuntimeException carries a
            // fixed message and no cause.
            log.error("product push error:", e);
            throw new RuntimeException("商品消息推送失败");
        }
    }

    public ProductCacheDTO buildProduct(Integer productId){
        // A null id and a product that is not found both give null rather than an exception.
        if (productId == null) {
            return null;
        }
        Product product = productService.findByIdWithNotNull(productId);
        if (product == null) {
            return null;
        }
        ProductCacheDTO dto = new ProductCacheDTO();
        // Copies the properties whose names and types match between the entity and the DTO.
        BeanUtils.copyProperties(product, dto);
        return dto;
    }

}
