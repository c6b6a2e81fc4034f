/*
 * Rejects an order whose province, city or region holds the literal text "undefined" in any letter
 * case. The three fields are checked in that order, and the first match throws.
 */
package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.service.impl.OrderContext;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

/**
 * 地址未选择检查
 */
@Component
public class AddressUndefinedChecker implements Checker {

    private static final String ADDRESS_UNDEFINED = "undefined";


    @Override
    public void check(OrderContext orderContext) {
        UserOrderDto orderDto = orderContext.getOrderDto();
        // Blank or null fields pass this test. Only the literal text fails, e.g. "Undefined" or
        // "UNDEFINED". The IllegalArgumentException message names the field that failed.
        if (StringUtils.isNotBlank(orderDto.getProvince()) && ADDRESS_UNDEFINED.equalsIgnoreCase(orderDto.getProvince())) {
            throw new IllegalArgumentException("省不能为空");
        }
        if (StringUtils.isNotBlank(orderDto.getCity()) && ADDRESS_UNDEFINED.equalsIgnoreCase(orderDto.getCity())) {
            throw new IllegalArgumentException("市不能为空");
        }
        if (StringUtils.isNotBlank(orderDto.getRegion()) && ADDRESS_UNDEFINED.equalsIgnoreCase(orderDto.getRegion())) {
            throw new IllegalArgumentException("区不能为空");
        }
    }

}
