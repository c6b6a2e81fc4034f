/*
 * Hands the whole order context to OrderLimitStrategyProcessor as one step of the checker chain.
 * Anything the processor throws propagates unchanged.
 */
package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.service.impl.OrderContext;
import com.zennerix.shopping.service.strategy.OrderLimitStrategyProcessor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 商品人群限制策略
 */
@Component
public class LimitStrategyChecker implements Checker {

    @Autowired
    private OrderLimitStrategyProcessor orderLimitStrategyProcessor;

    @Override
    public void check(OrderContext orderContext) {
        orderLimitStrategyProcessor.check(orderContext);
    }
}
