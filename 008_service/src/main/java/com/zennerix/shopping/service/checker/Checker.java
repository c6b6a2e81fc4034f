package com.zennerix.shopping.service.checker;

import com.zennerix.shopping.service.impl.OrderContext;

/**
 * CheckProcessor runs all implementations in a fixed order on one shared OrderContext.
 */
public interface Checker {

    /**
     * 对上下文检查
     * 无检查内容时不处理
     * 检查不通过直接抛出异常
     * @param orderContext
     */
    void check(OrderContext orderContext);
}
