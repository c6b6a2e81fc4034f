package com.zennerix.shopping.service.strategy;

import com.zennerix.shopping.model.dto.UserOrderDto;

/**
 * 标记策略类
 */
public interface MarkStrategy {

    /**
     * 标记
     *
     * @param orderDto 订单dto
     */
    void mark(UserOrderDto orderDto);
}
