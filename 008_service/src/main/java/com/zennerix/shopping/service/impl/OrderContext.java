/*
 * Carries one order's request DTO together with the product, product adaptation and template found
 * for it; Lombok @Accessors(chain = true) makes each setter return this, so setters can be
 * chained.
 */
package com.zennerix.shopping.service.impl;

import com.zennerix.shopping.dal.entity.Product;
import com.zennerix.shopping.dal.entity.ProductAdaptation;
import com.zennerix.shopping.dal.entity.Template;
import com.zennerix.shopping.model.dto.UserOrderDto;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 下单上下文
 */
@Data
@Accessors(chain = true)
public class OrderContext {

    private UserOrderDto orderDto;

    private Product product;

    private ProductAdaptation productAdaptation;

    private Template template;
}
